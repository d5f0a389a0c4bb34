/*
 * Shows a sliding banner for one chat-room gift message: startAnim fills the sender, receiver,
 * avatar and gift image from a ChatRoomData. It then slides the banner and gift in (firstSet),
 * pulses the count digits (secondSet) while AnimRepeatLinear raises the shown count on each
 * repeat, and finally fades out (thirdSet), whose endListener clears the tag and hides the view.
 * Combo messages skip the slide-in and show the combo number in a single pulse. A count pulse
 * still running when a new non-combo message arrives is extended by new repeat counts instead of
 * restarted. The fade is held back while isOnReward is true, and setOnReward(false) starts it once
 * isOnEnd is set.
 */
package com.daltador.alive.ui.view.live;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.entities.event.ShowRoomUserInfoEvent;
import com.daltador.alive.help_classes.ContextHelper;

import org.greenrobot.eventbus.EventBus;

public class RoomPoorGiftItemView extends FrameLayout {

    /**
     * Digit drawables indexed by digit value 0 to 9; setGiftAnimImage picks one per decimal digit
     * of the count.
     */
    private static final int[] mGiftAnimNum = {R.drawable.ic_live_gift_anim_0, R.drawable.ic_live_gift_anim_1, R.drawable.ic_live_gift_anim_2,
            R.drawable.ic_live_gift_anim_3, R.drawable.ic_live_gift_anim_4, R.drawable.ic_live_gift_anim_5, R.drawable.ic_live_gift_anim_6,
            R.drawable.ic_live_gift_anim_7, R.drawable.ic_live_gift_anim_8, R.drawable.ic_live_gift_anim_9};

    private LinearLayout mLLNum;
    private ImageView mIvGift, mIvAvatar;
    private TextView mTvUserName, mTvReceiveName;
    private AnimatorSet firstSet;
    private AnimatorSet secondSet;
    private ObjectAnimator thirdSet;
    private ObjectAnimator secondItem1, secondItem2;//礼物数递增动画
    private AnimRepeatLinear repeatLinear;//礼物数递增监听

    private boolean isOnReward;//是否在领取金币
    private boolean isOnEnd;//数字动画是否结束，领取结束后据此决定是否执行消失动画
    private int repeatStartNum;//表示礼物数递增时的起始位置

    public RoomPoorGiftItemView(Context context) {
        this(context, null);
    }

    public RoomPoorGiftItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoomPoorGiftItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        initAnim();
        // Starts hidden; only startAnim shows it, and endListener or reset hide it again.
        setVisibility(INVISIBLE);
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_room_poor_gift_anim, this);
        mIvGift = findViewById(R.id.iv_live_gift);
        mTvUserName = findViewById(R.id.tv_user_name);
        mTvReceiveName = findViewById(R.id.tv_receive_name);
        mLLNum = findViewById(R.id.linear_gift_num);
        mIvAvatar = findViewById(R.id.ivAvatar);
        // Reads the ChatRoomData that startAnim stores as the tag; after the fade the tag is null,
        // so clicks do nothing. The flag sent with the sender uid comes from isIs_mysterious and
        // stays false when the sender has no setting.
        findViewById(R.id.rl_main).setOnClickListener(view -> {
            if (getTag() != null) {
                boolean isRobot = false;
                if (((ChatRoomData) getTag()).getSend().getSetting() != null) {
                    isRobot = ((ChatRoomData) getTag()).getSend().getSetting().isIs_mysterious();
                }
                EventBus.getDefault().post(new ShowRoomUserInfoEvent(String.valueOf(((ChatRoomData) getTag()).getSend().getUid()), isRobot));
            }
        });
    }

    /**
     * The animators are built once and reused by every startAnim call, which is why startAnim
     * detaches and re-adds listeners instead of making new animators. The RTL direction is read
     * only here and in startAnim.
     */
    public void initAnim() {
        // 礼物动画
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(mIvGift, "translationX", 0, isRtl() ? -dp2px(138) : dp2px(138));
        // The gift moves 138dp toward the inner side (negative in RTL) after a 500ms delay, so it
        // starts just as the 500ms banner slide finishes.
        objectAnimator1.setStartDelay(500);
        objectAnimator1.setDuration(700);
        objectAnimator1.setInterpolator(new DecelerateInterpolator());
        // 块动画
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(this, "translationX", isRtl() ? dp2px(186) : -dp2px(186), 0);
        // The banner enters from 186dp off its edge (positive in RTL) and settles at 0.
        objectAnimator2.setDuration(500);
        objectAnimator2.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Each slide-in resets the gift to its start and hides it, and hides the number
                // row until AnimRepeatLinear.onAnimationStart shows it again.
                mLLNum.setVisibility(GONE);
                mIvGift.setVisibility(INVISIBLE);
                mIvGift.setTranslationX(0);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mIvGift.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        firstSet = new AnimatorSet();
        // Together the two run for 500 + 700 = 1200ms, the same delay startAnim gives the count
        // pulse so the digits appear after the gift lands.
        firstSet.playTogether(objectAnimator2, objectAnimator1);

        //数字放大动画
        secondItem1 = ObjectAnimator.ofFloat(mLLNum, "scaleX", 1.2f, 1);
        // Each pulse squashes the number row from 1.2x wide and 1.6x tall back to normal in 200ms;
        // the overshoot interpolator set on secondSet makes it bounce.
        secondItem1.setDuration(200);
        secondItem2 = ObjectAnimator.ofFloat(mLLNum, "scaleY", 1.6f, 1);
        secondItem2.setDuration(200);
        secondSet = new AnimatorSet();
        secondSet.playTogether(secondItem1, secondItem2);
        secondSet.setInterpolator(new OvershootInterpolator());
        secondSet.setTarget(mLLNum);
        // 消失动画
        thirdSet = ObjectAnimator.ofFloat(this, "alpha", 1, 0);
        // The fade waits 1000ms, then takes 500ms; endListener then hides the view and clears its
        // tag.
        thirdSet.setDuration(500);
        thirdSet.setStartDelay(1000);
        thirdSet.addListener(endListener);
    }

    /**
     * 开始动画
     *
     * @return 是否进行展示穷逼动画
     */
    public boolean startAnim(ChatRoomData data) {
        // Returns false and shows nothing when the gift count is zero or negative.
        if (data.getGift().getNumber() <= 0) {
            return false;
        }
        Glide.with(getContext())
                .load(data.getGift().getImage())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(mIvGift);

        mTvUserName.setText(data.getSend().getNickname());
        Glide.with(getContext()).load(data.getSend().getAvatar()).placeholder(R.drawable.ic_head_portrait_placeholder_figure).error(R.drawable.ic_head_portrait_placeholder_figure).into(mIvAvatar);
        mTvReceiveName.setText(data.getReceive().getNickname());
        setVisibility(VISIBLE);
        // The tag carries the message for the click handler until endListener clears it.
        setTag(data);
        //动画开始先设置动画未结束
        isOnEnd = false;
        //如果是连击需处理逻辑
        if (data.getGift().isIs_combo()) {
            // A combo places the gift where its slide would end and shows it at once; firstSet is
            // not started, so the banner keeps its current position.
            mIvGift.setTranslationX(isRtl() ? -dp2px(138) : dp2px(138));
            mIvGift.setVisibility(VISIBLE);
        } else {
            // Drops the fade-starting listener a combo may have left on secondSet, so for
            // non-combo messages the fade comes only from AnimRepeatLinear.
            secondSet.removeAllListeners();
            firstSet.start();
        }

        // Ending a not-running animator jumps it to its end value and fires its end callbacks;
        // with endListener detached, a pending fade is cut off without hiding or untagging the
        // view, and setAlpha(1) undoes the jump.
        thirdSet.removeListener(endListener);
        thirdSet.end();
        thirdSet.addListener(endListener);
        setAlpha(1);

        //动画间隔礼物数
        int interval = data.getGift().getInterval() == 0 ? 1 : data.getGift().getInterval();

        //连击数
        int comboNum = data.getGift().getCombo_number();
        //礼物数
        int giftNum = data.getGift().getNumber();


        // An interval of 0 is treated as 1, which keeps the divisions below from dividing by zero.
        if (data.getGift().isIs_combo()) {
            // The combo path stops any repeat run and strips every listener, including
            // repeatLinear, so the next non-combo message takes the restart path below.
            secondItem1.setRepeatCount(0);
            secondItem2.setRepeatCount(0);
            secondItem1.removeAllListeners();
            secondItem2.removeAllListeners();
            secondItem1.end();
            secondItem2.end();
            secondSet.removeAllListeners();
            secondSet.end();
            secondSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    thirdSet.start();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            // One pulse shows comboNum directly; isOnEnd stays false here, so the fade comes only
            // from the listener added above.
            setGiftAnimImage(mLLNum, comboNum);
            secondSet.setStartDelay(0);
            LogUtils.d("poorAnim","x:"+mLLNum.getScaleX()+"y:"+mLLNum.getScaleY());
            secondSet.start();

        } else {
            // Restarts the count pulse unless it is already running with the current repeatLinear
            // attached; in that case the else branch stretches the running pulse.
            if (!secondSet.isStarted() || secondItem2.getListeners() == null || !secondItem2.getListeners().contains(repeatLinear)) {
                secondSet.end();
                //通过判断第一个动画是否在执行来决定是否要设置延迟
                int start = 1;//动画开始的第一个数字
                if (data.getGift().isIs_combo() && comboNum != giftNum) {//当前为连击且礼物数不等于连击数，则最终的礼物数为当前连击数，起始从之前的礼物数开始
                    start = comboNum - giftNum + 1;
                    //如果第一个动画仍在执行则延迟数字动画
                    if (firstSet.isStarted()) {
                        secondSet.setStartDelay(1200);
                    } else {
                        secondSet.setStartDelay(0);
                    }
                } else {
                    // The 1200ms delay matches the length of firstSet, which was just started for
                    // this message.
                    secondSet.setStartDelay(1200);
                }
                // Kept so the extend path can subtract the steps that were already planned from
                // this starting value.
                repeatStartNum = start;

                // Total pulses are giftNum / interval rounded up; the repeat count is that minus
                // one. Example: giftNum 25 and interval 10 give 25 % 10 = 5 > 0, so startCount = 2
                // and three pulses show 10, 20, 25; giftNum 20 gives 20 / 10 - 1 = 1 and two
                // pulses show 10, 20.
                int startCount;
                //根据礼物数和动画间隔礼物数，来算
                if ((giftNum % interval) > 0) {
                    startCount = giftNum / interval;
                } else {
                    startCount = giftNum / interval - 1;
                }
                //设置动画执行次数
                secondItem1.setRepeatCount(startCount);
                secondItem2.setRepeatCount(startCount);

                LogUtils.d("poorAnim", "start count" + startCount);
                // The old counter is detached before the new one is attached, so that only one
                // listener rewrites the digits.
                secondItem2.removeListener(repeatLinear);
                //如果是连击，最后的礼物数为连击数
                repeatLinear = new AnimRepeatLinear(mLLNum, start, data.getGift().isIs_combo() ? comboNum : giftNum, interval);
                // The counter listens to secondItem2 alone, so each repeat advances the count
                // once; its end sets isOnEnd and may start the fade.
                secondItem2.addListener(repeatLinear);
                secondSet.start();
            } else {
                //通过连击数，礼物数，已有的初始礼物数，动画间隔计算还需的重复次数
                int endRepeat;
                // New repeat counts are set on the running pulse. Example: repeatStartNum 1,
                // interval 10, giftNum 35 give 35 / 10 - 1 + 1 = 3 repeats, so the pulses show 10,
                // 20, 30, 35.
                if (!data.getGift().isIs_combo() || data.getGift().getNumber() == data.getGift().getCombo_number()) {
                    if ((giftNum % interval) > 0) {
                        endRepeat = giftNum / interval - repeatStartNum + 1;
                    } else {
                        endRepeat = giftNum / interval - repeatStartNum;
                    }
                } else {
                    if ((comboNum % interval) > 0) {
                        endRepeat = comboNum / interval - repeatStartNum + 1;
                    } else {
                        endRepeat = comboNum / interval - repeatStartNum;
                    }
                }
                LogUtils.d("poorAnim", "end count" + endRepeat);
                secondItem1.setRepeatCount(endRepeat);
                secondItem2.setRepeatCount(endRepeat);
                // Raises the cap so that later repeats can show up to the new total.
                repeatLinear.setNumber(data.getGift().isIs_combo() ? comboNum : giftNum);
            }
        }
        return true;
    }

    /**
     * While onReward is true, the end of the count pulse does not start the fade; clearing it
     * starts the fade at once if the count has already finished.
     */
    public void setOnReward(boolean onReward) {
        isOnReward = onReward;
        //领取金币结束后如果动画已经结束则执行消失动画
        if (!onReward && isOnEnd) {
            thirdSet.start();
        }
    }

    /**
     * Stops all three animations; ending thirdSet with endListener attached also clears the tag.
     * The view is then hidden and the reward hold is released.
     */
    public void reset() {
        firstSet.end();
        secondSet.end();
        thirdSet.end();
        isOnReward = false;
        setVisibility(INVISIBLE);
    }

    //礼物数值动态变化动画
    class AnimRepeatLinear implements Animator.AnimatorListener {

        private LinearLayout container;//按个，十位，百位。。数字的容器
        private int count;//动画执行次数
        private int number;//礼物数
        private int interval;//间隔数

        public AnimRepeatLinear(LinearLayout container, int start, int number, int interval) {
            this.container = container;
            this.number = number;
            this.interval = interval;
            count = start;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            container.setVisibility(VISIBLE);
            // The shown value is capped at number, e.g. number 25, interval 10, count 3 gives 30 >
            // 25, so 25 is shown.
            setGiftAnimImage(container, number >= count * interval ? count * interval : number);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Marks the count as finished; if a reward is in progress, setOnReward(false) starts
            // the fade later instead.
            isOnEnd = true;
            if (!isOnReward) {
                thirdSet.start();
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {
            count++;
            setGiftAnimImage(container, number >= count * interval ? count * interval : number);
        }

        /**
         * Lets the extend path in startAnim raise the final count while pulses are running.
         */
        public void setNumber(int number) {
            this.number = number;
        }
    }


    /**
     * Ending the fade untags and hides the view, so the banner stops answering clicks until the
     * next startAnim.
     */
    private Animator.AnimatorListener endListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {

        }

        @Override
        public void onAnimationEnd(Animator animation) {
            setTag(null);
            setVisibility(INVISIBLE);
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };

    /**
     * Keeps the layout's first child and rebuilds one 13x17dp digit image per decimal place after
     * it, most significant first. Example: 305 gives scale 1000, then 100, so the digits 3, 0, 5
     * are added; 0 gives scale 0, so no digit image is added.
     */
    private void setGiftAnimImage(LinearLayout layout, int number) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dp2px(13), dp2px(17));
        layoutParams.gravity = Gravity.CENTER;
        View view = layout.getChildAt(0);
        layout.removeAllViews();
        layout.addView(view);
        LogUtils.d("poorAnim", "count" + number);
        try {
            int scale = 1;
            int temp = number;
            while (temp > 0) {
                scale *= 10;
                temp = temp / 10;
            }
            scale = scale / 10;
            int remainder = number;
            while (scale > 0) {
                ImageView imageView = new ImageView(getContext());
                imageView.setLayoutParams(layoutParams);
                imageView.setImageResource(mGiftAnimNum[remainder / scale]);
                remainder = remainder % scale;
                scale = scale / 10;
                layout.addView(imageView);
            }
        } catch (Exception e) {
            ImageView image1 = new ImageView(getContext());
            image1.setLayoutParams(layoutParams);
            ImageView image2 = new ImageView(getContext());
            image2.setLayoutParams(layoutParams);
            ImageView image3 = new ImageView(getContext());
            image3.setLayoutParams(layoutParams);
            ImageView image4 = new ImageView(getContext());
            image4.setLayoutParams(layoutParams);
            ImageView image5 = new ImageView(getContext());
            image5.setLayoutParams(layoutParams);
            if (number < 10) {
                image1.setImageResource(mGiftAnimNum[number]);
                layout.addView(image1);
            } else if (number < 100) {
                image1.setImageResource(mGiftAnimNum[number / 10]);
                image2.setImageResource(mGiftAnimNum[number % 10]);
                layout.addView(image1);
                layout.addView(image2);
            } else if (number < 1000) {
                image1.setImageResource(mGiftAnimNum[number / 100]);
                layout.addView(image1);
                image2.setImageResource(mGiftAnimNum[(number / 10) % 10]);
                layout.addView(image2);
                image3.setImageResource(mGiftAnimNum[number % 10]);
                layout.addView(image3);
            } else if (number < 10000) {
                image1.setImageResource(mGiftAnimNum[(number / 1000)]);
                layout.addView(image1);
                image2.setImageResource(mGiftAnimNum[(number / 100) % 10]);
                layout.addView(image2);
                image3.setImageResource(mGiftAnimNum[(number / 10) % 10]);
                layout.addView(image3);
                image4.setImageResource(mGiftAnimNum[number % 10]);
                layout.addView(image4);
            } else {
                image1.setImageResource(mGiftAnimNum[(number / 10000)]);
                layout.addView(image1);
                image2.setImageResource(mGiftAnimNum[(number / 1000) % 10]);
                layout.addView(image2);
                image3.setImageResource(mGiftAnimNum[(number / 100) % 10]);
                layout.addView(image3);
                image4.setImageResource(mGiftAnimNum[(number / 10) % 10]);
                layout.addView(image4);
                image5.setImageResource(mGiftAnimNum[number % 10]);
                layout.addView(image5);
            }

        }
    }

    /**
     * Converts dp to pixels with the view's display metrics and truncates toward zero.
     */
    public int dp2px(final int dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getContext().getResources().getDisplayMetrics());
    }

    /**
     * Reads the direction from the application context's configuration, not from this view's
     * resolved layout direction.
     */
    public boolean isRtl() {
        return ContextHelper.getApplicationContext().getResources().getConfiguration().getLayoutDirection() ==
                View.LAYOUT_DIRECTION_RTL;
    }
}
