/*
 * Replacement span that draws a number with its own bold paint and can animate it like a slot
 * counter. It shows random values until the animation ends, then the target number. start drives a
 * ValueAnimator whose updates change the drawn text and invalidate the TextView so draw runs
 * again. Until start is called the span shows six spaces.
 */
package com.daltador.alive.common.help_classes.spannable;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import com.daltador.alive.common.help_classes.My;

import java.util.Random;

public class NumberRollingSpan extends ReplacementSpan {

    private final TextView targetView;//目标控件
    private final int targetNumber;//目标数字
    /**
     * Animator end value, duration divided by 30; an update reaching it shows the target.
     */
    private int endValue;//终止值
    private final int color;//目标字体颜色
    private ValueAnimator animator;//数字变化动画
    /**
     * Currently drawn text: six spaces at first, then random numbers, then the target.
     */
    private String text;//被滚动的数字
    /**
     * Character count of the target, e.g. 3 for 250 and also 3 for -10 since the minus sign
     * counts; it selects the random range.
     */
    private final int range;//目标位数
    private Paint paint;//画笔
    /**
     * One dp in pixels, added both to the paint's text size and to the drawn baseline.
     */
    private final float textOffset;


    public NumberRollingSpan(TextView targetView, int targetNumber, int color) {
        super();
        this.targetView = targetView;
        this.targetNumber = targetNumber;
        this.color = color;
        text ="      ";
        range = String.valueOf(targetNumber).length();
        textOffset = My.Device.dp2px(1.0F);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        // Text size is taken from the TextView when the paint is created, so later changes to the
        // view's size are not picked up.
        paint.setTextSize(targetView.getTextSize() + textOffset);
        paint.setFakeBoldText(true);
        paint.setColor(color);
        paint.setTextAlign(Paint.Align.LEFT);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            // Uses this span's paint, not the layout paint, so the line height fits the larger
            // bold text.
            Paint.FontMetricsInt pFontMetrics = getPaint().getFontMetricsInt();
            fm.top = pFontMetrics.top;
            fm.ascent = pFontMetrics.ascent;
            fm.descent = pFontMetrics.descent;
            fm.bottom = pFontMetrics.bottom;
        }
        // Width follows the current text rather than the target, e.g. six spaces before start.
        return (int) getPaint().measureText(this.text);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Paint pPaint = getPaint();
        Paint.FontMetricsInt pFontMetrics = pPaint.getFontMetricsInt();

        // Puts the text's vertical middle, (ascent+descent)/2 from the baseline, on the line
        // middle (top+bottom)/2, then moves it down by textOffset. Example: top 0, bottom 40,
        // ascent -30 and descent 8 give a baseline of 20+11=31 before the offset.
        canvas.drawText(this.text, x, y - ((pFontMetrics.descent + y + y + pFontMetrics.ascent) / 2.0F - (bottom + top) / 2.0F) + textOffset, pPaint);
    }

    private Paint getPaint() {
        if (paint == null) {
            init();
        }
        return paint;
    }

    public void start(int duration) {
        //已经存在动画并启动，先取消旧动画
        if (animator != null && animator.isRunning()) {
            // Cancelling first keeps two animators from writing the text at once.
            animator.cancel();
        }

        //duration<=0直接显示位数
        if (duration <= 0) {
            // Zero or negative duration skips the animation and shows the target at once.
            text = String.valueOf(targetNumber);
            targetView.invalidate();
            return;
        }
        //计算结束值
        endValue = duration / 30;
        //初始化动画
        animator = ValueAnimator.ofInt(0, endValue);
        // Example: 1500 ms gives endValue 50. Under 30 ms gives 0, so the first update already
        // shows the target. Updates start after a 300 ms delay.
        animator.setStartDelay(300);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            int value = (Integer) animation.getAnimatedValue();
            //动画结束显示位数，否则显示随机数
            if (value >= endValue) {
                text = String.valueOf(targetNumber);
            } else {
                int r;
                // Random value plus one: 1..9 for one character, 1..99 for two, 1..999 for three
                // or more, so a four-digit target still rolls at most three digits. A new Random
                // is built on each update.
                switch (range) {
                    case 1:
                        r = new Random().nextInt(9);
                        break;
                    case 2:
                        r = new Random().nextInt(99);
                        break;
                    default:
                        r = new Random().nextInt(999);
                        break;
                }
                text = String.valueOf(r+1);
            }
            if (targetView != null) {
                targetView.invalidate();
            }
        });
        animator.start();
    }

    public void cancel(){
        // Stops the animator without jumping to its end, so the text keeps its last value, which
        // may be a random number rather than the target.
        if (animator != null){
            animator.cancel();
        }
    }
}
