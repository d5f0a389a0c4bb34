/*
 * Shows one luck-gift broadcast line with the sender's nickname and coin total, holds it for two
 * seconds, then fades it out. startAnim accepts a message only while the view is hidden and
 * returns false otherwise, so the caller can hold the message. The message is kept as the view's
 * tag for the click handler, which posts an EventBus event either to switch to the room the gift
 * was sent in or to show the sender's profile. setType and setAccount supply the viewer's role and
 * own uid.
 */
package com.daltador.alive.ui.view.live;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;
import com.daltador.alive.entities.event.ShowUserInfoEvent;
import com.daltador.alive.entities.event.SwipeRoomEvent;
import com.daltador.alive.help_live.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class LiveLuckBroadcastItemView extends FrameLayout {

    private TextView mTvText;
    private int mWidth;
    private ObjectAnimator itemAnim;
    private String mUid;
    /**
     * Read from the sender's settings on each startAnim and passed on when the sender's profile is
     * opened.
     */
    private boolean isMysterious;

    /**
     * Only the value 2 counts as the pusher; the default 0 is treated as a viewer.
     */
    private int type; // 直播间分为用户和推流者，类型不同

    public LiveLuckBroadcastItemView(Context context) {
        this(context, null);
    }

    public LiveLuckBroadcastItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveLuckBroadcastItemView(Context context, AttributeSet attrs, int defStyleAttr) {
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
            // The tag is the ChatRoomData stored by startAnim; before any message it is null and a
            // click does nothing.
            if (getTag() != null) {
                ChatRoomData chatRoomData = (ChatRoomData) getTag();
                if (chatRoomData.getLive() != null){
                    // A viewer is sent to the gift's room when that room's uid differs from the
                    // message's live_uid. The pusher, or a message whose uids match, opens the
                    // sender's profile instead.
                    if (chatRoomData.getLive().getUid() != chatRoomData.getLive_uid() && !isPusher()){
                        LiveListData data = new LiveListData();
                        data.setUid(chatRoomData.getLive().getUid());
                        // The room's RTMP play address is stored in the play_flv field of
                        // LiveListData.
                        data.setPlay_flv(chatRoomData.getLive().getPlay_rtmp());
                        EventBus.getDefault().post(new SwipeRoomEvent(data));
                    }else {
                        EventBus.getDefault().post(new ShowUserInfoEvent(String.valueOf(chatRoomData.getSend().getUid()), isMysterious));
                    }
                }
            }
        });
    }

    /**
     * 判断是否是自己本人的房间
     */
    public boolean isSelfRoom(ChatRoomData data) {
        // Requires setAccount first; with mUid still null this throws NullPointerException.
        return mUid.equals(String.valueOf(data.getLive().getUid()));
    }

    /**
     * 判断是否推流者
     */
    private boolean isPusher(){
        return type == 2;
    }

    private void init() {
        mWidth = My.Device.getDisplayWidthPx();
        // Starts hidden; visibility doubles as the busy flag that startAnim checks.
        setVisibility(GONE);
    }

    public void setAccount(String uid) {
        mUid = uid;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean startAnim(ChatRoomData data) {
        // A VISIBLE view is still showing a message, so the new one is refused and false is
        // returned.
        if (getVisibility() != VISIBLE) {

            setTag(data);

            long coin = 0;
            // A missing reward total is shown as 0 coins.
            if (data.getGift().getReward_total() != null) {
                coin = data.getGift().getReward_total().getGold();
            }

            if (data.getSend().getSetting()!=null && data.getSend().getSetting().isIs_mysterious()){
                isMysterious = true;
            }else {
                isMysterious = false;
            }

            mTvText.setText(String.format(ContextHelper.getString(R.string.luck_broadcast_text), data.getSend().getNickname(), StringUtils.formatNumberSplitDotUnLimit(coin)));
            // 停留后淡出
            itemAnim = ObjectAnimator.ofFloat(this, "alpha", 1f, 0f);
            itemAnim.setStartDelay(2000);
            itemAnim.setDuration(200);
            itemAnim.setInterpolator(new LinearInterpolator());
            itemAnim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Alpha must go back to 1, or the next message would appear fully transparent.
                    setVisibility(GONE);
                    setAlpha(1f);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

            setVisibility(VISIBLE);
            itemAnim.start();
            return true;
        }
        return false;
    }

    public void reset() {
        if (itemAnim!=null){
            // Ending the fade runs its end listener, which hides the view and restores alpha; the
            // explicit GONE also covers the case where no animator was ever created.
            itemAnim.end();
        }

        setVisibility(GONE);
    }
}
