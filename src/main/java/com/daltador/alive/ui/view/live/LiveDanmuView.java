/*
 * Holds four bubble slots and hands each incoming chat message to the first free one: noble
 * messages go to the two NobleDanmuItemView slots and others to the two LiveDanmuItemView slots,
 * with slot 1 paired with 2 and slot 3 with 4.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;

public class LiveDanmuView extends FrameLayout {


    private LiveDanmuItemView mItem1;
    private NobleDanmuItemView mItem2;
    private LiveDanmuItemView mItem3;
    private NobleDanmuItemView mItem4;

    public LiveDanmuView(Context context) {
        this(context, null);
    }

    public LiveDanmuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveDanmuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_live_danmu, this);
        mItem1 = findViewById(R.id.item1);
        mItem2 = findViewById(R.id.item2);
        mItem3 = findViewById(R.id.item3);
        mItem4 = findViewById(R.id.item4);
    }


    /**
     * A slot is used only when it is GONE and its partner's placeholder flag is false, so a new
     * bubble waits until the partner's tail has moved far enough; the first pair is tried before
     * the second. Returns false when no slot qualifies.
     */
    public boolean startAnim(ChatRoomData data) {
        if (data.getMsg().isIs_noble()) {
            if (mItem2.getVisibility() == GONE && !mItem1.isPlaceholder()) {
                return mItem2.startAnim(data);
            } else if (mItem4.getVisibility() == GONE && !mItem3.isPlaceholder()) {
                return mItem4.startAnim(data);
            }
        } else {
            if (mItem1.getVisibility() == GONE && !mItem2.isPlaceholder()) {
                return mItem1.startAnim(data);
            } else if (mItem3.getVisibility() == GONE && !mItem4.isPlaceholder()) {
                return mItem3.startAnim(data);
            }
        }
        return false;
    }

    /**
     * Ends every slot's animation and hides all four.
     */
    public void reset() {
        mItem1.reset();
        mItem2.reset();
        mItem3.reset();
        mItem4.reset();
    }
}
