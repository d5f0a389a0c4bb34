/*
 * Hosts four attention items inflated from one layout and hands each new notice to the first free
 * one, so up to four can scroll at once. Items 1 and 2 gate each other, as do items 3 and 4: an
 * item is used only when it is hidden and its partner is not in its placeholder state.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;

public class LiveAttentionView extends FrameLayout {

    private LiveAttentionItemView mItem1;
    private LiveAttentionItemView mItem2;
    private LiveAttentionItemView mItem3;
    private LiveAttentionItemView mItem4;

    public LiveAttentionView(@NonNull Context context) {
        this(context, null);
    }

    public LiveAttentionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveAttentionView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
    }

    public void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_live_attention, this);
        mItem1 = findViewById(R.id.item1);
        mItem2 = findViewById(R.id.item2);
        mItem3 = findViewById(R.id.item3);
        mItem4 = findViewById(R.id.item4);
    }

    public boolean startAnim(ChatRoomData data) {
        // Items are checked in the order 1, 3, 2, 4, so the first item of each pair is preferred.
        // False means no item is free right now and the notice is not shown.
        if (mItem1.getVisibility() == View.GONE && !mItem2.isPlaceholder()) {
            return mItem1.startAnim(data);
        } else if (mItem3.getVisibility() == View.GONE && !mItem4.isPlaceholder()) {
            return mItem3.startAnim(data);
        } else if (mItem2.getVisibility() == View.GONE && !mItem1.isPlaceholder()) {
            return mItem2.startAnim(data);
        } else if (mItem4.getVisibility() == View.GONE && !mItem3.isPlaceholder()) {
            return mItem4.startAnim(data);
        } else {
            return false;
        }
    }

    /**
     * Ends every item's animation and clears its placeholder flag.
     */
    public void reset() {
        mItem1.reset();
        mItem2.reset();
        mItem3.reset();
        mItem4.reset();
    }

}
