/*
 * Shows a number as an image row: a prefix image followed by one column per decimal digit, each
 * showing the image from resArr for its digit. jumpToTarget plays a delayed, repeating
 * zoom-and-fade entrance. Through AnimRepeatLinear, each repeat rebuilds the row for the next
 * count, so the shown number counts up from 1. When that alpha animation is cancelled, the row is
 * rebuilt from the current count to mOverCount and every column scrolls its digit forward with
 * wrap-around. ErnieOverListener fires when the scroll is done, and ErnieEndListener fires when
 * the entrance ends without being cancelled. The setters must run before setPosition, since
 * columns copy resArr and the item size when they are built.
 */
package com.daltador.alive.ui.view.live.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class ErnieLayout extends LinearLayout{
    int position= 0;
    private Rect rect;
    private  int[] resArr;
    private Context mContext;
    private  int startPosition,endPosition;
    private int childWidth,childHeight,flagChildWidth,flagChildHeight;
    private BitmapFactory.Options mOptions;
    private View childView,endView;
    /**
     * Image for the prefix view; addFlagView applies it every time the row is rebuilt.
     */
    private  int prefixRes=-1;
    private int currentPosition;
    private AnimatorSet enter;
    /**
     * mIsErnieOver makes onErnieOver fire at most once per jumpToTarget run through the guarded
     * paths; mIsCancel keeps a cancelled entrance from reporting onErnieEnd.
     */
    private boolean mIsCancel = false,mIsErnieOver=false;
    private ErnieOverListener mErnieOverListener;
    private ErnieEndListener mErnieEndListener;
    /**
     * Target number used when the entrance animation is cancelled.
     */
    private int mOverCount;

    public ErnieLayout(Context context) {
        super(context);

        initAttribute(context);
    }

    public ErnieLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttribute(context);
    }

    public ErnieLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttribute(context);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        rect.left = l;
        rect.top = t;
        rect.right = r;
        rect.bottom = b;
    }

    public ErnieLayout initAttribute(Context context) {
        rect = new Rect();
        this.mContext = context;
        mOptions = new BitmapFactory.Options();
        mOptions.inPreferredConfig = Bitmap.Config.RGB_565;
        return this;
    }

    public ErnieLayout setPosition(int startPosition) {
        setPosition(startPosition, -1);
        return this;
    }

    /**
     * An overPosition of -1 builds a static row; any other value gives each column a start and an
     * end digit for scrollToTarget. Both numbers must be non-negative, because every character is
     * parsed as a digit and used as an index into resArr.
     */
    public ErnieLayout setPosition(int startPosition, int overPosition) {
        this.startPosition = startPosition;
        this.endPosition = overPosition;
        ErnieLayout.ErnieChildView childView;
        if (overPosition == -1) {
            // Both branches rebuild from scratch, and the prefix image is always child 0;
            // scrollToTarget and hasRollingColumn rely on that and start counting at 1.
            removeAllViews();
            addFlagView();
            String startStr = startPosition + "";
            for (int i = 0, len = startStr.length(); i < len; i++) {
                childView = new ErnieLayout.ErnieChildView(mContext);
                childView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // The chain order matters: setStartPosition reads childResArr and, through
                // getViewAtRes, the child size, so both must be set first.
                childView.setChildResArray(resArr)//设置子Item的资源数组
                        .setChildVieSize(childWidth, childHeight)//子Item容器的尺寸
                        .setStartPosition(Integer.parseInt(String.valueOf(startStr.charAt(i))));
                addView(childView);
            }
        } else {
            removeAllViews();
            addFlagView();
            // A start of 0 leaves only the prefix image, with no columns, so scrollToTarget has
            // nothing to roll.
            if (startPosition == 0) {
                return this;
            }
            String startStr = startPosition + "";
            String overStr = overPosition + "";
            // Pads the start with leading zeros to the length of the end, so 7 → 123 becomes
            // "007". If start has more digits than end, the end is padded the same way.
            while (startStr.length() < overStr.length()) {
                startStr = "0" + startStr;
            }
            while (overStr.length() < startStr.length()) {
                overStr = "0" + overStr;
            }
            // Column i pairs the i-th padded digits. Example: 7 → 123 gives columns 0→1, 0→2 and
            // 7→3.
            for (int i = 0, len = startStr.length(); i < len; i++) {
                childView = new ErnieLayout.ErnieChildView(mContext);
                childView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                childView.setChildResArray(resArr)//设置子Item的资源数组
                        .setChildVieSize(childWidth, childHeight)//子Item容器的尺寸
                        .setStartPosition(Integer.parseInt(String.valueOf(startStr.charAt(i))))
                        .setEndPosition(Integer.parseInt(String.valueOf(overStr.charAt(i))));
                addView(childView);
            }
        }

        return this;
    }

    /**添加前缀*/
    private void addFlagView() {
        ImageView preIv = new ImageView(mContext);
        // A zero flag size falls back to this layout's measured size.
        preIv.setLayoutParams(new LinearLayout.LayoutParams(flagChildWidth == 0 ? getMeasuredWidth() : flagChildWidth, flagChildHeight == 0 ? getMeasuredHeight() : flagChildHeight));
        preIv.setImageResource(prefixRes);
        addView(preIv);
    }

    /**跳转动画*/
    public ErnieLayout jumpToTarget(int repCount) {
        // Clears both flags so a new run can again report over and end.
        mIsErnieOver = false;
        mIsCancel = false;
        ObjectAnimator scaleXAnima = ObjectAnimator.ofFloat(this, "scaleX", 2.5f, 1f);
        scaleXAnima.setDuration(500);
        // Each animator plays repCount + 1 times. For example, repCount 4 gives five 500 ms passes
        // showing 1 through 5; ValueAnimator.INFINITE keeps it counting until cancelled.
        scaleXAnima.setRepeatCount(repCount);
        ObjectAnimator scaleYAnima = ObjectAnimator.ofFloat(this, "scaleY", 2.5f, 1f);
        scaleYAnima.setDuration(500);
        scaleYAnima.setRepeatCount(repCount);
        ObjectAnimator alphaAnima = ObjectAnimator.ofFloat(this, "alpha", 0f, 1f);
        alphaAnima.setDuration(500);
        alphaAnima.setRepeatCount(repCount);
        // Only the alpha animator carries the counting listener, so one callback set drives the
        // rebuilds.
        alphaAnima.addListener(new ErnieLayout.AnimRepeatLinear());
        enter = new AnimatorSet();
        // Waits 1.2 s after start; the OvershootInterpolator set on the AnimatorSet makes each
        // zoom-in briefly undershoot 1 before settling.
        enter.setStartDelay(1200);
        enter.playTogether(scaleXAnima,scaleYAnima,alphaAnima);
        enter.setInterpolator(new OvershootInterpolator());
        enter.setTarget(this);
        enter.start();
        return this;
    }
    /**
     * 滚动动画
     */
    public ErnieLayout scrollToTarget() {
        int childCount = getChildCount();
        ErnieLayout.ErnieChildView childView;
        // Starts at 1 to skip the prefix ImageView, so the cast to ErnieChildView holds for every
        // remaining child.
        for (int i = 1; i < childCount; i++) {
            childView = (ErnieLayout.ErnieChildView) getChildAt(i);
            childView.startScrollAnima();
        }
        return this;
    }

    /**
     * 设置轮转资源
     * @return
     */
    public ErnieLayout setResArray(int[] arr) {
        this.resArr = arr;
        return this;
    }

    /**
     * True if any column still has a digit to scroll; startScrollAnima uses it so a column with
     * nothing to roll leaves the over report to a column that is scrolling.
     */
    private boolean hasRollingColumn() {
        for (int i = 1; i < getChildCount(); i++) {
            ErnieLayout.ErnieChildView column = (ErnieLayout.ErnieChildView) getChildAt(i);
            if (column.startPosition != -1 && column.endPosition != -1 && column.startPosition != column.endPosition) {
                return true;
            }
        }
        return false;
    }

    /**
     * 设置item左侧标资源
     * @return
     */
    public ErnieLayout setPrefixRes(int differentialRes) {
        this.prefixRes = differentialRes;
        return this;
    }

    /**
     * 设置item尺寸
     * @param width 单位像素
     * @param height 单位像素
     * @return
     */
    public ErnieLayout setItemSize(int width, int height) {
        this.childWidth = width;
        this.childHeight = height;
        return this;
    }

    /**
     * 设置左侧标尺寸
     * @param width
     * @param height
     * @return
     */
    public ErnieLayout setFlagItemSize(int width, int height) {
        this.flagChildWidth = width;
        this.flagChildHeight = height;
        return this;
    }

    public ErnieLayout setChildPadding(Rect padding) {


        return this;
    }

    /**
     * 获取动画对象
     */
    public AnimatorSet getAnimaObj() {
        return enter;
    }

    /**
     * One digit slot: startView shows the current digit and, while scrolling, endView brings in
     * the next digit from below, then the two swap roles on each step.
     */
    class ErnieChildView extends FrameLayout {
        private int[] childResArr;
        private Rect childRect;
        private int childWidth,childHeight;
        /**
         * -1 means not set; a column built by the single-number setPosition keeps endPosition at
         * -1 and never scrolls.
         */
        private int startPosition = -1,endPosition = -1;
        private ImageView startView,endView;
        private int repPosition;


        public ErnieChildView(Context context) {
            super(context);
            initChildAttribute(context);
        }

        public ErnieChildView(Context context, AttributeSet attrs) {
            super(context, attrs);
            initChildAttribute(context);
        }

        public ErnieChildView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            initChildAttribute(context);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            super.onLayout(changed, l, t, r, b);
            // The bottom edge saved here is where scrollUpAnima parks the incoming view before it
            // slides up.
            childRect.left = l;
            childRect.top = t;
            childRect.right = r;
            childRect.bottom = b;
        }

        private ErnieLayout.ErnieChildView initChildAttribute(Context context) {
            childRect = new Rect();
            return this;
        }

        public ErnieLayout.ErnieChildView setChildResArray(int[] resArray) {
            this.childResArr = resArray;
            return this;
        }
        /**
         * The first call creates and adds startView; later calls only swap its image.
         */
        public ErnieLayout.ErnieChildView setStartPosition(int startPosition) {
            this.startPosition = startPosition;
            if(startView == null){
                startView = getViewAtRes(childResArr[startPosition]);
                addView(startView);
            }else{
                startView.setImageResource(childResArr[startPosition]);
            }
            return this;
        }
        public ErnieLayout.ErnieChildView setEndPosition(int endPosition) {
            this.endPosition = endPosition;
            return this;
        }
        public ErnieLayout.ErnieChildView setChildVieSize(int width, int height) {
            this.childWidth = width;
            this.childHeight = height;
            return this;
        }

        /**
         * Picks the step count that moves the digit forward to the target, wrapping past 9 when
         * needed; a column with nothing to roll may report the over event instead.
         */
        public ErnieLayout.ErnieChildView startScrollAnima() {
            if (startPosition == -1 || endPosition == -1) {
                // Only called when an over-listener is set.
                if (mErnieOverListener != null) {
                    mErnieOverListener.onErnieOver();
                }

                return this;
            }
            if (startPosition < endPosition) {//正数
                // Forward case: 2 → 6 scrolls 4 steps.
                scrollUpAnima(endPosition - startPosition,1);
            } else if(startPosition > endPosition) {//负数
                // Wrap case: 7 → 2 scrolls 10 − 7 + 2 = 5 steps, through 8, 9, 0, 1 and 2.
                int offset = 10-startPosition;
                scrollUpAnima(offset + endPosition,1);
            }else if (mErnieOverListener != null && !mIsErnieOver && !hasRollingColumn()) {
                mIsErnieOver = true;
                mErnieOverListener.onErnieOver();
            }


            return this;
        }

        public void scrollUpAnima(int count,final int orient) {
            // repPosition tracks the digit on startView; it may climb past 9, and every index
            // taken from it is reduced modulo 10. count must be at least 1, which the callers
            // guarantee because they only scroll differing digits, giving 1 to 9 steps.
            repPosition = startPosition;
            endView = getViewAtRes(childResArr[(repPosition+orient)%10]);
            addView(endView);
            int translateY = childRect.bottom;
            endView.setTranslationY(translateY);
            // One pass moves startView from its current offset up by one childHeight; the update
            // listener keeps endView exactly childHeight below it, so the next digit slides into
            // the old place.
            ValueAnimator valueAnima = ValueAnimator.ofInt((int)startView.getTranslationY(),-((int)startView.getTranslationY()+childHeight)*orient);
            valueAnima.addUpdateListener(animation ->
            {
                startView.setTranslationY((int) animation.getAnimatedValue());
                endView.setTranslationY((int) animation.getAnimatedValue()+childHeight*orient);
            });
            valueAnima.setDuration(100);
            // count passes of 100 ms each, for example 5 steps take 500 ms. Each repeat restarts
            // from the same start value after the views have swapped.
            valueAnima.setRepeatCount(count-1);
            valueAnima.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The first column to finish reports the over event; mIsErnieOver stops the
                    // other columns, which finish later, from reporting again.
                    if (mErnieOverListener!=null && !mIsErnieOver) {
                        mIsErnieOver=true;
                        mErnieOverListener.onErnieOver();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    // orient is always 1 from the shown callers, so the view that has just
                    // scrolled out is moved back below. That view becomes endView and gets the
                    // digit after repPosition, ready for the next pass.
                    int nextY = orient==1?childRect.bottom:-childRect.bottom;
                    repPosition += orient;
                    ImageView tempView = startView;
                    startView = endView;
                    endView = tempView;
                    endView.setTranslationY(nextY);
                    // Example: for 7 → 2, the four repeats load 9, 0, 1 and 2 in turn, leaving 2
                    // visible when the animator ends.
                    endView.setImageResource(childResArr[(repPosition+orient)%10]);

                }
            });
            valueAnima.start();
        }


        private ImageView getViewAtRes(int res) {
            ImageView imageView = new ImageView(getContext().getApplicationContext());
            // A zero item size falls back to this column's measured size.
            imageView.setLayoutParams(new LayoutParams(childWidth == 0 ? getMeasuredWidth() : childWidth, childHeight == 0 ? getMeasuredHeight() : childHeight));
            imageView.setImageDrawable(mContext.getResources().getDrawable(res));
            return imageView;
        }
    }

    public interface ErnieOverListener {
        public void onErnieOver();
    }
    /**
     * Stores the target that the cancel handler in AnimRepeatLinear scrolls to.
     */
    public void setOverCount(int count){
        mOverCount=count;
    }
    public void setErnieOverListener(ErnieLayout.ErnieOverListener listener) {
        mErnieOverListener = listener;
    }
    public interface ErnieEndListener {
        public void onErnieEnd();
    }
    public void setErnieEndListener(ErnieLayout.ErnieEndListener listener) {
        mErnieEndListener = listener;
    }
    /**
     * 设置为循环动画
     */
    class AnimRepeatLinear implements Animator.AnimatorListener {
        /**
         * Number currently shown during the counting entrance; it is reset to 1 whenever the
         * animation starts.
         */
        private int count = 1;

        @Override
        public void onAnimationStart(Animator animation) {
            // Makes the layout visible and shows 1 as soon as the entrance begins.
            setVisibility(VISIBLE);
            count = 1;
            setPosition(count);
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // Reports the end only for a run that was not cancelled; the cancel handler sets
            // mIsCancel before this check can pass.
            if (mErnieEndListener!=null && !mIsCancel) {
                mErnieEndListener.onErnieEnd();
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            // Restores full size, because the zoom is cut short. The row is then rebuilt to scroll
            // from the count reached so far to mOverCount, and the scroll starts at once.
            setScaleX(1);
            setScaleY(1);
            mIsCancel = true;
            setPosition(count,mOverCount);
            scrollToTarget();
        }

        @Override
        public void onAnimationRepeat(Animator animation) {

            // Each repeat rebuilds the row for the next number, so the digit columns and their
            // count grow as the number does.
            setPosition(++count);
        }

    }
}
