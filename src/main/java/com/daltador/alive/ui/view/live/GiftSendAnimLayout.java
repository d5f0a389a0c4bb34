/*
 * Plays the gift-sending animations of a live room inside a RelativeLayout. addGift first sets
 * this layout's bottom margin inside its ConstraintLayout parent, then takes one of two paths. A
 * batch gift shows a row made of an "x" image and one image per digit of the combo count; the row
 * pops in scale, fades out and replaces every other child. A normal gift loads the gift image with
 * Glide and floats it along a random cubic Bezier curve from the bottom centre to the top, fading
 * as it goes, and removes it at the end. The curve uses the size saved in onMeasure, so addGift
 * does nothing until the layout has a width.
 */
package com.daltador.alive.ui.view.live;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module_interface.ILiveGift;
import com.daltador.alive.help_classes.My;

import java.util.Random;

public class GiftSendAnimLayout extends RelativeLayout {

    /**
     * Digit images indexed by their digit value, so mGiftAnimNum[d] draws digit d;
     * setGiftAnimImage relies on this when it indexes with a single decimal digit.
     */
    private static final int[] mGiftAnimNum = new int[]{
            R.drawable.ic_live_gift_anim_0, R.drawable.ic_live_gift_anim_1, R.drawable.ic_live_gift_anim_2, R.drawable.ic_live_gift_anim_3,
            R.drawable.ic_live_gift_anim_4, R.drawable.ic_live_gift_anim_5, R.drawable.ic_live_gift_anim_6, R.drawable.ic_live_gift_anim_7,
            R.drawable.ic_live_gift_anim_8, R.drawable.ic_live_gift_anim_9,

    };
    /**
     * Shared by every normal gift image: a 44dp square at the bottom centre, which is also where
     * the Bezier start point places the image.
     */
    private RelativeLayout.LayoutParams lp;// 礼物图片大小

    /**
     * Applied to this layout's own bottom margin in addGift, so combo gifts float up from 90dp and
     * normal gifts from 40dp above the bottom of the parent.
     */
    private int paddingCombo;// 连击礼物底部间距
    private int paddingNormal;// 普通礼物底部间距

    private Interpolator line = new LinearInterpolator();  //线性
    private Interpolator acc = new AccelerateInterpolator();  //加速
    private Interpolator dce = new DecelerateInterpolator();  //减速
    private Interpolator accdec = new AccelerateDecelerateInterpolator();  //先加速后减速
    private Interpolator[] interpolators;

    /**
     * Set to 44dp in init; the Bezier start point subtracts them so the image's top-left corner
     * puts the image at the bottom centre.
     */
    private int dWidth, dHeight;// 礼物图片宽高

    /**
     * Saved in onMeasure; getPointF and the Bezier start point read them, so they stay 0 until the
     * first measure pass.
     */
    private int mWidth, mHeight;// 该布局的宽高

    private Random random;

    public GiftSendAnimLayout(Context context) {
        this(context, null);
    }

    public GiftSendAnimLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Turns every dp size into pixels once, so all gifts share the same pixel sizes.
     */
    private void init() {
        random = new Random();

        dHeight = (int) My.Device.dpToPx(44);
        dWidth = (int) My.Device.dpToPx(44);

        paddingCombo =(int) My.Device.dpToPx(90);
        paddingNormal = (int) My.Device.dpToPx(40);

        lp = new LayoutParams(dWidth, dHeight);
        lp.addRule(CENTER_HORIZONTAL, TRUE);
        lp.addRule(ALIGN_PARENT_BOTTOM, TRUE);


        interpolators = new Interpolator[]{line, acc, dce, accdec};
    }

    /**
     * Keeps the measured size for the path maths, which runs later from addGift.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();

    }

    /**
     * combo is only read on the batch path. The cast needs this view's parent to use
     * ConstraintLayout.LayoutParams; with any other parent the cast throws.
     */
    public void addGift(boolean isCombo, ILiveGift gift, int combo) {

        // Skips the call while the layout is not yet laid out, because random.nextInt(getWidth())
        // in getBezierValueAnimator needs a positive bound.
        if (getWidth()>0){
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) getLayoutParams();
            layoutParams.bottomMargin = isCombo ? paddingCombo: paddingNormal;
            setLayoutParams(layoutParams);
            if(gift.isIs_batch()) {
                addBatchGift(combo);
            } else {
                addNormalGift(gift);
            }
        }


    }

    /**
     * Builds a horizontal row, 4dp above the bottom and centred, holding a 13dp "x" image followed
     * by the digits of combo, then animates that row.
     */
    private void addBatchGift(int combo) {
        LinearLayout mBatchContainer = new LinearLayout(getContext());
        mBatchContainer.setGravity(Gravity.BOTTOM);
        mBatchContainer.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_HORIZONTAL);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.bottomMargin=(int) My.Device.dpToPx(4);
        mBatchContainer.setLayoutParams(params);

        ImageView view = new ImageView(getContext());
        view.setLayoutParams(new LinearLayout.LayoutParams((int)My.Device.dpToPx(13), (int)My.Device.dpToPx(13)));
        view.setImageResource(R.drawable.ic_live_gift_anim_x);
        mBatchContainer.addView(view);
        // add image

        setGiftAnimImage(mBatchContainer, combo);



        /* *********************** animation ****************************** */

        ObjectAnimator animator = ObjectAnimator.ofFloat(mBatchContainer, "scaleX", 1f, 1.3f);
        animator.setDuration(100);
        ObjectAnimator animatorScaleYUp = ObjectAnimator.ofFloat(mBatchContainer, "scaleY", 1f, 1.3f);
        animatorScaleYUp.setDuration(100);
        ObjectAnimator animatorScaleXDown = ObjectAnimator.ofFloat(mBatchContainer, "scaleX", 1.3f, 1f);
        animatorScaleXDown.setDuration(100);
        animatorScaleXDown.setStartDelay(100);
        ObjectAnimator animatorScaleYDown = ObjectAnimator.ofFloat(mBatchContainer, "scaleY", 1.3f, 1f);
        animatorScaleYDown.setDuration(100);
        animatorScaleYDown.setStartDelay(100);

        ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(mBatchContainer, "alpha", 1f, 0f);
        animatorAlpha.setDuration(100);
        animatorAlpha.setStartDelay(700);

        // The timeline runs about 800 ms: scale 1 to 1.3 over 0–100 ms, back to 1 over 100–200 ms,
        // then alpha 1 to 0 over 700–800 ms.
        AnimatorSet set = new AnimatorSet();
        // An interpolator set on the AnimatorSet is given to each of its child animations, so the
        // fade also follows the overshoot curve.
        set.setInterpolator(new OvershootInterpolator());
        set.setTarget(mBatchContainer);
        set.playTogether(animator, animatorScaleYUp,
                animatorScaleXDown, animatorScaleYDown, animatorAlpha);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // A later batch's onAnimationStart may already have removed this row through
                // removeAllViews, so the parent is checked for null first.
                ViewGroup parent = (ViewGroup) mBatchContainer.getParent();
                if (parent!=null){
                    parent.removeView(mBatchContainer);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Clears every child, including normal gifts still in flight; their
                // AnimEndListener's removeView then finds nothing to remove.
                removeAllViews(); //先移除所有的view,只保留当前这一个
                addView(mBatchContainer);
            }
        });
        set.start();

    }

    /**
     * Keeps the first child of the container (the "x" image) and appends one 13x17dp image per
     * decimal digit of combo, most significant digit first.
     */
    private void setGiftAnimImage(LinearLayout container, int combo) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int)My.Device.dpToPx(13), (int)My.Device.dpToPx(17));
        params.gravity = Gravity.BOTTOM;
        // Clearing everything except child 0 lets the same container be filled again without
        // stacking old digits.
        View childAt = container.getChildAt(0);
        container.removeAllViews();
        container.addView(childAt);
        int remains = combo;
        int max = 1;
        try {
            // Counts the digits: max ends at 10 raised to the digit count. For 305, remains goes
            // 305, 30, 3, 0 while max goes 10, 100, 1000; dividing by 10 then gives 100.
            while (remains > 0) {
                max = max * 10;
                remains = remains / 10;
            }
            max = max / 10;
            remains = combo;
            // Takes one digit per step: for 305, 305/100 = 3 leaves 5, 5/10 = 0 leaves 5, 5/1 = 5,
            // giving 3, 0, 5. With combo 0 or a negative combo, max ends at 0 and only the "x"
            // image shows.
            while (max > 0) {
                ImageView view = new ImageView(getContext());
                view.setLayoutParams(params);
                view.setImageResource(mGiftAnimNum[remains / max]);
                container.addView(view);
                remains = remains % max;
                max = max / 10;
            }

        } catch (Exception e) {
            ImageView one_thousand = new ImageView(getContext());

            one_thousand.setLayoutParams(params);
            ImageView one_hundred = new ImageView(getContext());

            one_hundred.setLayoutParams(params);
            ImageView ten = new ImageView(getContext());

            ten.setLayoutParams(params);
            ImageView bit = new ImageView(getContext());

            bit.setLayoutParams(params);
            ImageView bit1 = new ImageView(getContext());

            bit1.setLayoutParams(params);

            if (combo < 10) {
                one_thousand.setImageResource(mGiftAnimNum[combo]);
                container.addView(one_thousand);
            } else if (combo < 100) {
                one_thousand.setImageResource(mGiftAnimNum[combo / 10]);
                one_hundred.setImageResource(mGiftAnimNum[combo % 10]);
                container.addView(one_thousand);
                container.addView(one_hundred);
            } else if (combo < 1000) {
                one_thousand.setImageResource(mGiftAnimNum[combo / 100]);
                container.addView(one_thousand);
                one_hundred.setImageResource(mGiftAnimNum[(combo / 10) % 10]);
                container.addView(one_hundred);
                ten.setImageResource(mGiftAnimNum[combo % 10]);
                container.addView(ten);
            } else if (combo < 10000) {
                one_thousand.setImageResource(mGiftAnimNum[combo / 1000]);
                container.addView(one_thousand);
                one_hundred.setImageResource(mGiftAnimNum[(combo / 100) % 10]);
                container.addView(one_hundred);
                ten.setImageResource(mGiftAnimNum[(combo / 10) % 10]);
                container.addView(ten);
                bit.setImageResource(mGiftAnimNum[combo % 10]);
                container.addView(bit);
            } else {
                one_thousand.setImageResource(mGiftAnimNum[combo / 10000]);
                container.addView(one_thousand);
                one_hundred.setImageResource(mGiftAnimNum[(combo / 1000) % 10]);
                container.addView(one_hundred);
                ten.setImageResource(mGiftAnimNum[(combo / 100) % 10]);
                container.addView(ten);
                bit.setImageResource(mGiftAnimNum[(combo / 10) % 10]);
                container.addView(bit);
                bit1.setImageResource(mGiftAnimNum[combo % 10]);
                container.addView(bit1);
            }
        }
    }

    /**
     * The image view shares lp, so it starts at the bottom centre. BezierListener then sets its
     * absolute x and y each frame, and AnimEndListener removes it when the combined animation
     * ends.
     */
    private void addNormalGift(ILiveGift gift) {
        ImageView view = new ImageView(getContext());
        view.setLayoutParams(lp);
        // add image
        Glide.with(getContext()).load(gift.getImage()).into(view);
        addView(view);
        // add animation
        Animator anim = getAnimator(view);
        anim.addListener(new AnimEndListener(view));
        anim.start();
    }

    /**
     * Runs the entrance set and the Bezier motion at the same time. The 3000 ms Bezier animator
     * outlasts the 800 ms entrance, so the whole set ends after about 3 seconds.
     */
    private Animator getAnimator(View target) {
        AnimatorSet set = getEnterAnimator(target);
        ValueAnimator bezierValueAnimator = getBezierValueAnimator(target);
        AnimatorSet finalSet = new AnimatorSet();
        finalSet.playTogether(set, bezierValueAnimator);
        finalSet.setInterpolator(accdec);
        finalSet.setTarget(target);
        return finalSet;
    }

    private AnimatorSet getEnterAnimator(final View target) {
        // Fades in from 0.2 to 1 over 800 ms. BezierListener also sets alpha on every frame, so
        // both write alpha during that time.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(target, ALPHA, 0.2f, 1f);
        // Although named scaleX, this animates ROTATION. Java's % keeps the sign of nextInt(), so
        // the end angle falls between -29 and 29 degrees.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(target, ROTATION, 0, new Random().nextInt() % 30);

        AnimatorSet set = new AnimatorSet();
        set.setDuration(800);
        set.setInterpolator(new DecelerateInterpolator());
        set.playTogether(alpha, scaleX);
        set.setTarget(target);
        return set;
    }

    //贝塞尔曲线动画
    private ValueAnimator getBezierValueAnimator(View target) {
        // getPointF(2) halves its y, so the first control point tends to sit higher on screen than
        // the second, which uses the full random y.
        BezierEvaluator evaluator = new BezierEvaluator(getPointF(2), getPointF(1));

        // The curve starts where the 44dp image sits at the bottom centre and ends at y 0 with a
        // random x in [0, width).
        ValueAnimator animator = ValueAnimator.ofObject(evaluator, new PointF((mWidth - dWidth) / 2, mHeight - dHeight),
                new PointF(random.nextInt(getWidth()), 0));
        animator.addUpdateListener(new BezierListener(target));
        animator.setTarget(target);
        animator.setDuration(3000);
        return animator;
    }

    /**
     * Picks a random point inside the layout shrunk by 100px and divides y by scale; for mHeight
     * 800 and scale 2, y falls in [0, 350). If either side is 100px or less, it returns (1, 1),
     * because nextInt needs a positive bound.
     */
    private PointF getPointF(int scale) {
        PointF pointF = new PointF();
        if ((mWidth - 100 > 0) && (mHeight - 100 > 0)) {
            pointF.x = random.nextInt((mWidth - 100));//减100防止超出边界
            pointF.y = (random.nextInt((mHeight - 100))) / scale;// 再Y轴上为了确保第二个点的y值大于第一个点
        } else
            pointF.x = pointF.y = 1;
        return pointF;
    }


    /**
     * 贝塞尔估值计算器
     */

    public class BezierEvaluator implements TypeEvaluator<PointF> {

        private PointF pointF1;
        private PointF pointF2;

        public BezierEvaluator(PointF pointF1, PointF pointF2) {
            this.pointF1 = pointF1;
            this.pointF2 = pointF2;

        }

        @Override
        public PointF evaluate(float time, PointF startValue,
                               PointF endValue) {
            float timeLeft = 1.0f - time;
            PointF point = new PointF();//结果

            point.x = timeLeft * timeLeft * timeLeft * (startValue.x)
                    + 3 * timeLeft * timeLeft * time * (pointF1.x)
                    + 3 * timeLeft * time * time * (pointF2.x)
                    + time * time * time * (endValue.x);

            point.y = timeLeft * timeLeft * timeLeft * (startValue.y)
                    + 3 * timeLeft * timeLeft * time * (pointF1.y)
                    + 3 * timeLeft * time * time * (pointF2.y)
                    + time * time * time * (endValue.y);


            return point;
        }
    }

    /**
     * 动画监听器
     */

    private class BezierListener implements ValueAnimator.AnimatorUpdateListener {

        private View target;

        public BezierListener(View target) {
            this.target = target;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            //这里获取到贝塞尔曲线计算出来的的x y值 赋值给view 这样就能让礼物随着曲线走
            PointF pointF = (PointF) animation.getAnimatedValue();
            target.setX(pointF.x);
            target.setY(pointF.y);
            //这里顺便做一个alpha动画
            target.setAlpha(1 - animation.getAnimatedFraction());
        }
    }


    /**
     * Removes the floating gift image from this layout once its whole animation has finished, so
     * finished gifts do not pile up as children.
     */
    private class AnimEndListener extends AnimatorListenerAdapter {
        private View target;

        public AnimEndListener(View target) {
            this.target = target;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            removeView(target);
        }
    }
}
