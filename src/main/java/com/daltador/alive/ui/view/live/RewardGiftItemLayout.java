/*
 * Shows a lucky-reward badge for a chat gift. From the reward_total multiple it picks one of three
 * tiers of badge and glow images with matching sizes. It then spells the multiple out as digit
 * images and plays a rotating glow together with a two-stage pop-in and pulse on the root. The
 * animators are built once in init and restarted by every setData. An optional IRewardObserver
 * hears onStart when the badge appears and onEnd when the pulse stage finishes, at which point the
 * root becomes INVISIBLE.
 */
package com.daltador.alive.ui.view.live;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.DataCollectHelper;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.help_classes.ContextHelper;

public class RewardGiftItemLayout extends LinearLayout {
    private View mFlRoot;
    private ImageView mIvImage;
    private ImageView mIvImageLight;
    private LinearLayout mLLNum;
    /**
     * mLightAnim spins the glow one full turn in 2000 ms after a 100 ms delay; mRewardSet plays
     * the entry stage, then the pulse stage.
     */
    private ObjectAnimator mLightAnim, mRewardAnim;
    private AnimatorSet mRewardSet;
    private IRewardObserver mObserver;

    /**
     * Digit images indexed by digit value, so index n must be the image for n; setGiftAnimImage
     * uses each decimal digit as the index.
     */
    public static final int[] mGiftAnimNum = {R.drawable.ic_live_gift_reward_0, R.drawable.ic_live_gift_reward_1, R.drawable.ic_live_gift_reward_2, R.drawable.ic_live_gift_reward_3, R.drawable.ic_live_gift_reward_4, R.drawable.ic_live_gift_reward_5, R.drawable.ic_live_gift_reward_6, R.drawable.ic_live_gift_reward_7, R.drawable.ic_live_gift_reward_8, R.drawable.ic_live_gift_reward_9};

    public RewardGiftItemLayout(Context context) {
        this(context, null);
    }

    public RewardGiftItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RewardGiftItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
        init();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_reward_gift_item, this);
        mFlRoot = findViewById(R.id.flRoot);
        mIvImage = findViewById(R.id.tvImage);
        mIvImageLight = findViewById(R.id.tvImageLight);
        mLLNum = findViewById(R.id.linear_gift_num);
    }

    private void init() {
        mLightAnim = ObjectAnimator.ofFloat(mIvImageLight, "rotation", 0.0f, 360.0F);
        mLightAnim.setDuration(2000);
        mLightAnim.setStartDelay(100);
        // Entry stage, 200 ms in all: fades from 0.1 to 1 while shrinking from 2.5x to 0.9x, so
        // the badge seems to land from above.
        ObjectAnimator animatorAlphaFirst = ObjectAnimator.ofFloat(mFlRoot, "alpha", 0.1f, 1.0f);
        animatorAlphaFirst.setInterpolator(new DecelerateInterpolator());

        ObjectAnimator animatorScaleXFirst = ObjectAnimator.ofFloat(mFlRoot, "scaleX", 2.5f, 0.9f);
        animatorScaleXFirst.setInterpolator(new DecelerateInterpolator());

        ObjectAnimator animatorScaleYFirst = ObjectAnimator.ofFloat(mFlRoot, "scaleY", 2.5f, 0.9f);
        animatorScaleYFirst.setInterpolator(new DecelerateInterpolator());
        AnimatorSet animatorSetInAnimFirst = new AnimatorSet();
        animatorSetInAnimFirst.setDuration(200);
        animatorSetInAnimFirst.playTogether(animatorAlphaFirst, animatorScaleXFirst, animatorScaleYFirst);

        // Pulse stage, 1800 ms: both axes swing 0.9 → 1.1 → 0.9 → 1.1, so the badge ends slightly
        // enlarged.
        ObjectAnimator animatorScaleXSecond = ObjectAnimator.ofFloat(mFlRoot, "scaleX", 0.9f, 1.1f, 0.9f, 1.1f);
        animatorScaleXSecond.setInterpolator(new DecelerateInterpolator());
        animatorScaleXSecond.setDuration(1800);
        ObjectAnimator animatorScaleYSecond = ObjectAnimator.ofFloat(mFlRoot, "scaleY", 0.9f, 1.1f, 0.9f, 1.1f);
        animatorScaleYSecond.setInterpolator(new DecelerateInterpolator());
        animatorScaleYSecond.setDuration(1800);

        AnimatorSet animatorSetInAnimSecond = new AnimatorSet();
        animatorSetInAnimSecond.setDuration(1800);
        animatorSetInAnimSecond.playTogether(animatorScaleXSecond, animatorScaleYSecond);
        // The listener sits only on the second stage, so onEnd comes after the whole sequence. It
        // also fires when setData's end() cuts a running sequence short.
        animatorSetInAnimSecond.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (null != mObserver) {
                    mObserver.onEnd();
                }
                // INVISIBLE rather than GONE keeps the badge's space in the layout between
                // rewards.
                mFlRoot.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        mRewardSet = new AnimatorSet();
        mRewardSet.playSequentially(animatorSetInAnimFirst, animatorSetInAnimSecond);
    }


    public void setData(Handler handler, final ChatRoomData rewardGiftInfo) {
        // A missing reward_total counts as 0, and a multiple of 0 or less makes setData do
        // nothing.
        final int reward_total_multiple = rewardGiftInfo.getGift().getReward_total() != null ? rewardGiftInfo.getGift().getReward_total().getMultiple() : 0;
        if (reward_total_multiple > 0) {
            // Tiers: 1000 and above use the 160x86 dp badge, 100–999 the 129x83 dp badge, and 1–99
            // the 107x68 dp badge. Example: 250 falls in the middle tier.
            if (reward_total_multiple >= 1000) {
                Glide.with(this).load(R.drawable.ic_live_gift_luck_reward_3).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.mIvImage);
                ViewGroup.LayoutParams layoutParams = mIvImage.getLayoutParams();
                layoutParams.width = dp2px(160);
                layoutParams.height = dp2px(86);
                mIvImage.setLayoutParams(layoutParams);
                Glide.with(this).load(R.drawable.ic_live_gift_luck_reward_light_3).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.mIvImageLight);
            } else if (reward_total_multiple >= 100) {
                Glide.with(this).load(R.drawable.ic_live_gift_luck_reward_2).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.mIvImage);
                ViewGroup.LayoutParams layoutParams = mIvImage.getLayoutParams();
                layoutParams.width = dp2px(129);
                layoutParams.height = dp2px(83);
                mIvImage.setLayoutParams(layoutParams);
                Glide.with(this).load(R.drawable.ic_live_gift_luck_reward_light_2).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.mIvImageLight);
            } else {
                Glide.with(this).load(R.drawable.ic_live_gift_luck_reward_1).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.mIvImage);
                ViewGroup.LayoutParams layoutParams = mIvImage.getLayoutParams();
                layoutParams.width = dp2px(107);
                layoutParams.height = dp2px(68);
                mIvImage.setLayoutParams(layoutParams);
                Glide.with(this).load(R.drawable.ic_live_gift_luck_reward_light_1).diskCacheStrategy(DiskCacheStrategy.ALL).into(this.mIvImageLight);
            }
            // end() before start() makes the glow restart from 0° instead of keeping a running
            // spin.
            mLightAnim.end();
            mLightAnim.start();
            setGiftAnimImage(mLLNum, reward_total_multiple);
            // Clears every pending callback and message on the given Handler, whoever posted them.
            handler.removeCallbacksAndMessages(null);
            // Restarting from the entry stage means a new reward replays the whole pop-in even
            // when the previous one is still pulsing.
            mRewardSet.end();
            mRewardSet.start();
            // Set after the restart, because ending a running set fires the listener that makes
            // the root INVISIBLE.
            mFlRoot.setVisibility(View.VISIBLE);
            if (null != mObserver) {
                mObserver.onStart();
            }
        }
    }

    /**
     * The first loop finds the power of ten above num, and dividing by 10 gives the place value of
     * the leading digit. The second loop emits one image per digit from left to right. Example
     * with 250: cutNum becomes 1000 and then 100, so the images are 250/100=2, 50/10=5 and 0/1=0.
     */
    private void setGiftAnimImage(LinearLayout linearLayout, int num) {

        int num_temp = num;
        // One LayoutParams object is shared by all digit views: 15x28 dp, aligned to the bottom.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dp2px(15), dp2px(28));
        layoutParams.gravity = Gravity.BOTTOM;
        // Old digits are removed first, so repeated calls replace the number instead of appending
        // to it.
        linearLayout.removeAllViews();
        LogUtils.d("poorAnim", "count" + num_temp);
        int cutNum = 1;

        try {
            while (num_temp > 0) {
                cutNum = cutNum * 10;
                num_temp /= 10;
            }
            cutNum /= 10;
            while (cutNum > 0) {
                ImageView imageView = new ImageView(getContext());
                imageView.setLayoutParams(layoutParams);
                Glide.with(this).load(mGiftAnimNum[num/cutNum]).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
                linearLayout.addView(imageView);
                num %= cutNum ;
                cutNum /= 10;
            }
        } catch (Exception e) {
            e.printStackTrace();
            DataCollectHelper.getInstance().logCatchError(e);
        }
    }

    public void setRewardObserver(IRewardObserver observer) {
        mObserver = observer;
    }

    public int dp2px(int x) {
        // The cast truncates toward zero, so fractional pixels are dropped.
        return (int)android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, x, getContext().getResources().getDisplayMetrics());
    }

    public boolean isRtl() {
        // Reads the layout direction from the application context's configuration, not from this
        // view's own direction.
        return ContextHelper.getApplicationContext().getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /**
     * Callback pair for setRewardObserver: onStart runs at the end of setData, and onEnd runs when
     * the pulse stage ends.
     */
    public interface IRewardObserver {
        void onStart();

        void onEnd();
    }
}
