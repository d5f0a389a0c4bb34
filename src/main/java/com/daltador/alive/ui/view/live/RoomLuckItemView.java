/*
 * Plays a short slide-in, hold and slide-out card for a lucky gift, showing the sender's avatar,
 * title, reward gold and level. One AnimatorSet is built in the constructor and reused by every
 * startAnim. Its start and end callbacks switch the view between VISIBLE and INVISIBLE, so the
 * view keeps its layout space while hidden. Unlike the broadcast views, startAnim does not check
 * whether a card is already showing; it only rejects data whose gift number is not above zero.
 */
package com.daltador.alive.ui.view.live;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.entities.event.ShowRoomUserInfoEvent;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.help_live.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class RoomLuckItemView extends FrameLayout {

    private ImageView mIvAvatar;
    private TextView mTvUserName;
    private TextView mTvGiftName;
    private LiveLevelLayout mViewLevel;

    /**
     * Built once by initAnim and restarted for each gift; the ChatRoomData for the click handler
     * lives in the view tag.
     */
    private AnimatorSet mAnimSet;

    public RoomLuckItemView(Context context) {
        this(context, null);
    }

    public RoomLuckItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoomLuckItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        initAnim();
        // Hidden until the first startAnim; INVISIBLE rather than GONE keeps the measured size.
        setVisibility(INVISIBLE);
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_live_luck_gift_anim,
                this);
        mTvUserName = findViewById(R.id.tv_user_name);
        mTvGiftName = findViewById(R.id.tv_gift_text);
        mIvAvatar = findViewById(R.id.ivAvatar);
        mViewLevel = findViewById(R.id.viewLevel);
        this.findViewById(R.id.rl_main).setOnClickListener(v -> {
            // The tag is the last ChatRoomData passed to startAnim; before that, taps are ignored.
            if (getTag() != null) {
                boolean isMysterious = false;
                if (((ChatRoomData) getTag()).getSend().getSetting() != null) {
                    isMysterious = ((ChatRoomData) getTag()).getSend().getSetting().isIs_mysterious();
                }
                EventBus.getDefault().post(new ShowRoomUserInfoEvent(String.valueOf(((ChatRoomData) getTag()).getSend().getUid()),isMysterious));
            }
        });
    }

    public void initAnim() {
        // Entry moves from the negative dpToPx(200) offset to the positive dpToPx(16) offset over
        // 200 ms, decelerating; the exit below reverses these values.
        ObjectAnimator inAnim = ObjectAnimator.ofFloat(this, "translationX",
                -My.Device.dpToPx(200), My.Device.dpToPx(16));
        inAnim.setDuration(200);
        inAnim.setInterpolator(new DecelerateInterpolator());
        ObjectAnimator outAnim = ObjectAnimator.ofFloat(this, "translationX",
                My.Device.dpToPx(16), -My.Device.dpToPx(200));
        // Because the set plays the two animators one after the other, this 800 ms start delay is
        // the hold between entry and exit.
        outAnim.setStartDelay(800);
        outAnim.setDuration(200);
        outAnim.setInterpolator(new DecelerateInterpolator());

        mAnimSet = new AnimatorSet();
        mAnimSet.playSequentially(inAnim, outAnim);
        mAnimSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Also runs when reset calls end(), so the card is hidden either way.
                setVisibility(INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    public boolean startAnim(ChatRoomData data) {
        // A gift number of zero or less returns false and leaves the view as it was.
        if (data.getGift().getNumber() > 0) {
            Glide.with(getContext()).load(data.getSend().getAvatar()).circleCrop().placeholder(R.drawable.ic_head_portrait_placeholder_figure).error(R.drawable.ic_head_portrait_placeholder_figure).diskCacheStrategy(DiskCacheStrategy.ALL).
                    into(mIvAvatar);
            mTvUserName.setText(String.format(ContextHelper.getString(R.string.luck_send_title),
                    data.getSend().getNickname(),data.getGift().getName()));

            // A missing reward total shows as 0 gold.
            long goldes = data.getGift().getReward_total()!=null?data.getGift().getReward_total().getGold():0;
            mTvGiftName.setText(String.format(ContextHelper.getString(R.string.luck_send_text),
                    StringUtils.formatNumberSplitDotUnLimit(goldes)));

            mViewLevel.init(data.getSend().getGrade());
            setVisibility(VISIBLE);
            // The tag is set before the set starts, so a tap during the slide-in already finds the
            // data.
            setTag(data);
            mAnimSet.start();
            return true;
        } else
            return false;
    }

    public void reset() {
        // Ending the set jumps it to its final state; setting INVISIBLE here gives the same result
        // whether or not the end listener runs.
        mAnimSet.end();
        setVisibility(INVISIBLE);
    }


}
