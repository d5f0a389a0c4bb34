/*
 * Inflates a panel with a text body, a nickname and an avatar, and turns a tap anywhere on it into
 * a ShowUserInfoEvent on the default EventBus. The constructor runs initViews, initEvents and init
 * in that order, so the child views exist before the click listener is attached. The methods show,
 * hide and reset all end in GONE, and hide does so only when a tag is set.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.entities.event.ShowUserInfoEvent;

import org.greenrobot.eventbus.EventBus;

public class PreciousGiftInfoLayout extends LinearLayout {

    private TextView mTvBody;

    private TextView mTvName;
    private ImageView mIvAvatar;

    /**
     * Sent as the second argument of ShowUserInfoEvent; it starts false and no method in this
     * class changes it.
     */
    private boolean isMysterious;

    public PreciousGiftInfoLayout(Context context) {
        this(context, null);
    }

    public PreciousGiftInfoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PreciousGiftInfoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        initEvents();
        init();
    }
    public void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_precious_gift_info, this);
        mTvBody = findViewById(R.id.tv_precious_gift_text);
        mTvName = findViewById(R.id.tv_precious_gift_nickname);
        mIvAvatar = findViewById(R.id.iv_avatar);
    }

    public void initEvents() {
        setOnClickListener(v -> {
            // The tag is converted with String.valueOf and sent as the event's first argument;
            // with no tag set, the tap is dropped and no event is posted.
            if (getTag() == null) {
                return;
            }
            EventBus.getDefault().post(new ShowUserInfoEvent(String.valueOf(getTag()), isMysterious));
        });

    }

    public void init() {
    }

    public void hide(ChatRoomData msgInfo) {
        // Without a tag, hide leaves the current visibility as it is.
        if (getTag()==null) {
            return;
        }
        setVisibility(GONE);
    }

    public void show(ChatRoomData msgInfo) {
        setVisibility(GONE);
    }

    public void reset() {
        setVisibility(GONE);
    }
}
