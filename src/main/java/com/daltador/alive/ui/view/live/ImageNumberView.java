/*
 * Draws a non-negative integer from a set of digit bitmaps and can roll it up to a larger value
 * like an odometer. startRoll pads the current digits to the target's length and drives a reusable
 * ValueAnimator. The animator's progress, stored in rollingProgress, is what onDraw reads to slide
 * each digit through the values in between. When the animator ends, the target becomes the current
 * number. targetNumber is -1 whenever no roll is pending, and setNumber, stopAnimation and reset
 * each cancel a running animator before changing this shared state.
 */
package com.daltador.alive.ui.view.live;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class ImageNumberView extends View {
    /**
     * Slots 0 to 9 hold the digit images; slot 10 is a blank bitmap of the same size, drawn for
     * any character that is not a digit.
     */
    private final Bitmap[] numberBitmaps = new Bitmap[11];

    private int currentNumber = 0, targetNumber = -1;
    private String currentNumberStr = "0", targetNumberStr = "";
    private int numberBitmapWidth = 0, numberBitmapHeight = 0, offsetX = 0;
    /**
     * Resource-name prefix; each digit image is looked up as this prefix followed by the digit.
     */
    private String numberStr;
    private float rollingProgress = 0f;
    private ValueAnimator animator;


    public ImageNumberView(Context context) {
        this(context, null);
    }

    public ImageNumberView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        if (numberStr == null) {
            numberStr = "ic_live_gift_poor_";
        }
        //加载数字图片资源
        for (int i = 0; i < 10; i++) {
            numberBitmaps[i] = BitmapFactory.decodeResource(getResources(), getResources().getIdentifier(numberStr + i, "drawable", getContext().getPackageName()));
        }
        // Every digit is drawn at the size of the zero image, which also sets the layout size and
        // the rolling step.
        numberBitmapWidth = numberBitmaps[0].getWidth();
        numberBitmapHeight = numberBitmaps[0].getHeight();

        numberBitmaps[10] = Bitmap.createBitmap(numberBitmapWidth, numberBitmapHeight, Bitmap.Config.ARGB_8888);
    }

    public void setNumberStr(String numberStr) {
        this.numberStr = numberStr;
        init();
    }

    public void setOffsetX(int offsetX) {
        this.offsetX = offsetX;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each digit starts offsetX left of its slot and advances by the bitmap width minus twice
        // offsetX, so neighbours overlap. Example: width 40 and offsetX 4 give x = -4, 28, 60.
        int xPos = -offsetX;
        for (int i = 0; i < currentNumberStr.length(); i++) {
            char digitChar = (currentNumberStr.charAt(i));
            if (Character.isDigit(digitChar)) {
                int currentDigit = Character.getNumericValue(digitChar);
                drawRollingNumber(canvas, currentDigit, xPos, i);
            } else {
                drawRollingNumber(canvas, 10, xPos, i);
            }
            xPos += (numberBitmapWidth - offsetX * 2);
        }
    }

    private void drawRollingNumber(Canvas canvas, int currentDigit, int xPos, int i) {
        if (targetNumber < 0 || rollingProgress >= 1f) {
            //绘制静止状态
            canvas.drawBitmap(numberBitmaps[currentDigit], xPos, 0, null);
        } else {
            // startRoll left-pads currentNumberStr with zeros to the target's length, so index i
            // exists in both strings.
            int num = targetNumberStr.charAt(i) - '0';
            //当前数字与目标数字的差值
            int subCount = (num - currentDigit + 10) % 10;
            if (subCount == 0) {
                canvas.drawBitmap(numberBitmaps[currentDigit], xPos, 0, null);
            } else {
                //已过的位置,floor会向下取小
                int passCount = (int) Math.floor(rollingProgress * (float) subCount);
                //当前数字
                int passedDigit = (currentDigit + passCount) % 10;
                //下一个数字
                int nextDigit = (passedDigit + 1) >= 10 ? 0 : passedDigit + 1;
                //实际位移的偏移量
                float relativeOffset = rollingProgress * (float) subCount - passCount;
                //两个bitmap的绘制偏移
                float offset = -numberBitmapHeight * relativeOffset;
                //绘制当前数字
                canvas.save();
                canvas.translate(0, offset);
                canvas.drawBitmap(numberBitmaps[passedDigit], xPos, 0, null);
                canvas.restore();
                //绘制下一个数字
                canvas.save();
                canvas.translate(0, offset + numberBitmapHeight);
                canvas.drawBitmap(numberBitmaps[nextDigit], xPos, 0, null);
                canvas.restore();
            }
        }
    }

    private void updateView() {
        // Layout params are null before the view has a parent; then only the redraw happens.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams != null) {
            layoutParams.width = (numberBitmapWidth - offsetX * 2) * currentNumberStr.length();
            layoutParams.height = numberBitmapHeight;
            setLayoutParams(layoutParams);
        }
        invalidate();
    }

    /**
     * 开始滚动动画
     *
     * @param targetNumber 目标数字
     */
    public void startRoll(int targetNumber) {
        startRoll(targetNumber, 500);
    }

    /**
     * 开始滚动动画
     *
     * @param targetNumber 目标数字
     * @param speed        滚动时长，单位是毫秒
     */
    public void startRoll(int targetNumber, int speed) {
        // Negative targets are ignored. A target that is not larger than the current number, or
        // than the target still being rolled to, is set at once with no animation.
        if (targetNumber < 0) return;
        if (targetNumber <= Math.max(currentNumber, this.targetNumber)) {
            setNumber(targetNumber);
            return;
        }
        // Cancelling fires onAnimationEnd, which commits the previous target as currentNumber.
        // That must happen before the new target is stored, because the lines below read
        // currentNumber.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        this.targetNumber = targetNumber;
        this.targetNumberStr = String.valueOf(targetNumber);
        this.currentNumberStr = String.valueOf(currentNumber);
        // Example: 95 rolling to 1203 makes currentNumberStr "0095", so the leading digits roll up
        // from 0.
        if (this.currentNumberStr.length() < this.targetNumberStr.length()) {
            int i = this.targetNumberStr.length() - this.currentNumberStr.length();
            StringBuilder b = new StringBuilder();
            for (int j = 0; j < i; j++) {
                b.append("0");
            }
            this.currentNumberStr = b + this.currentNumberStr;
        }
        // The animator and its listeners are created once and reused, so later calls only reset
        // the progress and duration.
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0f, 1f);
            animator.addUpdateListener(animation -> {
                rollingProgress = (float) animation.getAnimatedValue();
                updateView();
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Reads the field when the animator ends, so whichever target is pending at
                    // end or cancel becomes the shown number.
                    currentNumber = ImageNumberView.this.targetNumber;
                    currentNumberStr = String.valueOf(currentNumber);
                    ImageNumberView.this.targetNumber = -1;
                    rollingProgress = 0f;
                    updateView();
                }
            });
        }
        rollingProgress = 0f;
        animator.setDuration(speed);
        animator.start();
    }


    public void setNumber(int n) {
        if (n < 0) {
            return;
        }
        // Cancelling runs the end listener, which briefly commits the old target; the lines below
        // then overwrite it with n.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        this.currentNumber = n;
        this.currentNumberStr = String.valueOf(n);

        targetNumber = -1;
        targetNumberStr = String.valueOf(currentNumber);
        updateView();
    }


    /**
     * 强制停止动画
     */
    public void stopAnimation() {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        // cancel already commits the target through the end listener and sets targetNumber to -1.
        // This block therefore acts only when a target is set while the animator is not running.
        if (targetNumber >= 0) {
            currentNumber = targetNumber;
            currentNumberStr = String.valueOf(currentNumber);
            targetNumber = -1;
            rollingProgress = 0f;
            updateView();
        }
    }

    /**
     * 重置
     */
    public void reset() {
        // The end listener run by cancel commits the pending target first; the assignments below
        // then replace it with zero.
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        currentNumber = 0;
        currentNumberStr = "0";
        targetNumber = -1;
        rollingProgress = 0f;
        updateView();
    }
}
