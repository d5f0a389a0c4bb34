/*
 * Plays a lucky-gift notification row with the sender's avatar, name, gift, coin reward and level
 * badge, sliding it in from the left, holding it, then sliding it out. One AnimatorSet is built in
 * the constructor and reused by every startAnim. Its listener shows the row when it starts and
 * makes it INVISIBLE when it ends. The current message is stored as the tag so a tap on the row
 * can post a ShowUserInfoEvent for the sender.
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
import com.daltador.alive.entities.event.ShowUserInfoEvent;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.My;
import com.daltador.alive.help_live.StringUtils;

import org.greenrobot.eventbus.EventBus;

public class LiveLuckItemView extends FrameLayout {
    private TextView mTvUserName;
    private TextView mTvGiftName;
    private ImageView mIvAvatar;
    private LiveLevelLayout mViewLevel;
    private AnimatorSet mAnimSet;

    public LiveLuckItemView(Context context) {
        this(context, null);
    }

    public LiveLuckItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveLuckItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        initAnim();
        // Kept invisible until the first animation so the empty row is never seen.
        setVisibility(INVISIBLE);
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_live_luck_gift_anim, this);
        mTvUserName = findViewById(R.id.tv_user_name);
        mTvGiftName = findViewById(R.id.tv_gift_text);
        mIvAvatar = findViewById(R.id.ivAvatar);
        mViewLevel = findViewById(R.id.viewLevel);
        findViewById(R.id.rl_main).setOnClickListener(v -> {
            if (getTag() != null) {
                boolean isMysterious = false;
                // A sender without a setting opens as not mysterious.
                if (((ChatRoomData) getTag()).getSend().getSetting() != null) {
                    isMysterious = ((ChatRoomData) getTag()).getSend().getSetting().isIs_mysterious();
                }

                EventBus.getDefault().post(new ShowUserInfoEvent(String.valueOf(((ChatRoomData) getTag()).getSend().getUid()), isMysterious));
            }
        });
    }

    public void initAnim() {
        // Slides from 220 dp left of the laid-out position to 16 dp right of it in 200 ms, slowing
        // as it arrives.
        ObjectAnimator rightObjAnimator = ObjectAnimator.ofFloat(this, "translationX", -My.Device.dpToPx(220), My.Device.dpToPx(16));
        rightObjAnimator.setDuration(200);
        rightObjAnimator.setInterpolator(new DecelerateInterpolator());

        ObjectAnimator leftObjAnimator = ObjectAnimator.ofFloat(this, "translationX", My.Device.dpToPx(16), -My.Device.dpToPx(220));
        // Because the set plays sequentially, this 800 ms delay only starts after the slide-in
        // ends. The row therefore rests 0.8 s, and a full cycle lasts about 200 + 800 + 200 = 1200
        // ms.
        leftObjAnimator.setStartDelay(800);
        leftObjAnimator.setDuration(200);
        leftObjAnimator.setInterpolator(new DecelerateInterpolator());

        mAnimSet = new AnimatorSet();
        mAnimSet.playSequentially(rightObjAnimator, leftObjAnimator);
        mAnimSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // INVISIBLE rather than GONE keeps the row's space, so the surrounding layout does
                // not shift.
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
        // A gift number of 0 or less is skipped and false is returned, leaving the view untouched.
        if (data.getGift().getNumber() > 0) {
            // The placeholder appears both while loading and on failure, and the avatar is cropped
            // to a circle.
            Glide.with(getContext())
                    .load(data.getSend().getAvatar())
                    .circleCrop()
                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                    .error(R.drawable.ic_head_portrait_placeholder_figure)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(mIvAvatar);

            mTvUserName.setText(String.format(ContextHelper.getString(R.string.luck_send_title), data.getSend().getNickname(), data.getGift().getName()));

            long coin = 0;
            // A missing reward total is shown as 0 coins.
            if (data.getGift().getReward_total() != null) {
                coin = data.getGift().getReward_total().getGold();
            }
            mTvGiftName.setText(String.format(ContextHelper.getString(R.string.luck_send_text), StringUtils.formatNumberSplitDotUnLimit(coin)));
            // LiveLevelLayout.init accepts a null grade, so a sender without grade data still gets
            // a level-1 badge.
            mViewLevel.init(data.getSend().getGrade());
            setVisibility(VISIBLE);
            // The tag is set before the animation starts, so a tap during the slide-in already
            // reaches this message's sender.
            setTag(data);
            mAnimSet.start();
            return true;
        }
        return false;
    }

    public void reset() {
        // Ending the set runs its end listener; the explicit INVISIBLE then hides the row whatever
        // state the set was in.
        mAnimSet.end();
        setVisibility(INVISIBLE);
    }

}
