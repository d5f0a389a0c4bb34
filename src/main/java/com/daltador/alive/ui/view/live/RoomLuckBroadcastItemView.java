/*
 * Shows a lucky-gift win line that stays fully opaque for 2000 ms and then fades out over 200 ms,
 * one broadcast at a time. startAnim stores the whole ChatRoomData as the view tag so the click
 * listener can post a user-info event for the sender. Visibility is the busy flag until the fade's
 * end callback hides the view. setAccount and setType store values read by isSelfRoom and
 * isPusher.
 */
package com.daltador.alive.ui.view.live;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.entities.event.ShowRoomUserInfoEvent;
import com.daltador.alive.help_live.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class RoomLuckBroadcastItemView extends FrameLayout {

    private TextView mTvText;

    private int mWidth;

    private ObjectAnimator itemAnim;
    private String mUid;
    private int type;

    public RoomLuckBroadcastItemView(Context context) {
        this(context, null);
    }

    public RoomLuckBroadcastItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoomLuckBroadcastItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        initEvents();
        init();
    }


    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_live_luck_broadcast_item, this);
        mTvText = findViewById(R.id.tv_text);
    }

    private void initEvents() {
        setOnClickListener(view -> {
            // The tag is the ChatRoomData from the last startAnim; taps do nothing before the
            // first broadcast or when that data has no user_party.
            if (getTag() != null) {
                ChatRoomData data = (ChatRoomData) getTag();
                if (data.getUser_party() == null) {

                } else {
                    boolean isMysterious = false;
                    if (data.getSend().getSetting() != null) {
                        isMysterious = data.getSend().getSetting().isIs_mysterious();
                    }
                    EventBus.getDefault().post(new ShowRoomUserInfoEvent(String.valueOf(data.getSend().getUid()),isMysterious));
                }
            }
        });
    }
    public boolean isSelfRoom(ChatRoomData data) {
        // Compares the stored account with the live uid as text; setAccount must be called first,
        // because equals on a null mUid throws.
        return mUid.equals(String.valueOf(data.getLive().getUid()));
    }

    private boolean isPusher() {
        // True only when setType last received 2.
        return type == 2;
    }
    private void init() {
        mWidth = My.Device.getDisplayWidthPx();
        setVisibility(GONE);
    }

    public void setAccount(String account) {
        mUid = account;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean startAnim(ChatRoomData data) {
        // Returns false without changes while a broadcast is showing.
        if (getVisibility() != View.VISIBLE) {
            setTag(data);

            // A missing reward total counts as 0 gold, so the text still formats.
            long goldes = data.getGift().getReward_total() != null ? data.getGift().getReward_total().getGold() : 0;
            mTvText.setText(String.format(ContextHelper.getString(R.string.luck_broadcast_text),
                    data.getSend().getNickname(),StringUtils.formatNumberSplitDotUnLimit(goldes)));

            // Linear fade from opaque to transparent that starts after a 2000 ms hold and lasts
            // 200 ms.
            itemAnim = ObjectAnimator.ofFloat(this, "alpha" ,1 , 0);
            itemAnim.setStartDelay(2000);
            itemAnim.setDuration( 200);
            itemAnim.setInterpolator(new LinearInterpolator());
            itemAnim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    setVisibility(GONE);
                    // Alpha is restored after hiding; otherwise the next broadcast would appear at
                    // alpha 0.
                    setAlpha(1);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            setVisibility(View.VISIBLE);
            itemAnim.start();



            return true;
        } else
            return false;
    }


    public void reset() {
        if (itemAnim != null) {
            // The listener is kept, so end() jumps the fade to its end and runs the callback that
            // hides the view and restores alpha; setting GONE below also covers the case where no
            // animator was ever created.
            itemAnim.end();
        }
        setVisibility(GONE);
    }


}
