/*
 * Draws a row of digits that roll from one integer to another over one second. setNumbers splits
 * both integers into decimal digits and records the start time. onDraw derives progress from the
 * elapsed time and, at each position, draws the digit reached so far and the next one, both
 * shifted by the fraction of the step already rolled. It then re-posts itself about every 16 ms
 * until progress reaches 1.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class NumberScrollView extends View {
    private Paint paint;
    private List<Integer> currentNumbers;
    private List<Integer> targetNumbers;
    private float[] offsets;
    private long startTime;

    private static final int FRAME_RATE = 60;
    /**
     * Integer division gives 16 ms between redraws.
     */
    private static final int FRAME_INTERVAL = 1000 / FRAME_RATE;
    private static final int ANIMATION_DURATION = 1000;

    public NumberScrollView(Context context) {
        super(context);
        init();
    }

    public NumberScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NumberScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setTextSize(50);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setNumbers(int current, int target) {
        currentNumbers = intToList(current);
        targetNumbers = intToList(target);
        // Positions follow the digit count of current, capped at that of target;
        // extra digits are ignored.
        offsets = new float[currentNumbers.size()];
        startTime = System.currentTimeMillis();
        invalidate();
    }

    /**
     * Digits in order from most to least significant; a minus sign maps to -1 through
     * Character.getNumericValue.
     */
    private List<Integer> intToList(int num) {
        List<Integer> result = new ArrayList<>();
        String numString = String.valueOf(num);
        for (int i = 0; i < numString.length(); i++) {
            result.add(Character.getNumericValue(numString.charAt(i)));
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // nothing to draw until setNumbers has been called
        if (currentNumbers == null || targetNumbers == null) {
            return;
        }
        // Elapsed milliseconds over 1000, clamped so the last frame lands exactly on the target.
        float progress = (System.currentTimeMillis() - startTime) / (float) ANIMATION_DURATION;
        if (progress > 1) {
            progress = 1;
        }

        int width = getWidth();
        int height = getHeight();

        int numPosCount = Math.min(currentNumbers.size(), targetNumbers.size());
        // Equal slots per digit, e.g. 300px and 3 digits give 100px slots centred at 50, 150 and
        // 250.
        int posWidth = width / numPosCount;
        for (int i = 0; i < numPosCount; i++) {
            int startNum = currentNumbers.get(i);
            int targetNum = targetNumbers.get(i);
            // Digits only roll upward: 7 to 2 gives -5 + 10 = 5 steps, through 8, 9, 0 and 1.
            int diff = targetNum - startNum;
            if (diff < 0) {
                diff += 10;
            }
            offsets[i] = diff* progress * paint.getTextSize();

            float x = posWidth*(i+ 0.5f);
            float y = height / 2.0f;
            // Example: diff 5 at progress 0.5 is 2.5 steps, so step is 2 and shift is 0.5 × 50 =
            // 25px; from start 7 it draws 9 at y-25 and 0 at y+25.
            int step = (int) (diff * progress);
            float shift = offsets[i] - step * paint.getTextSize();
            canvas.drawText(String.valueOf((startNum+step)%10), x, y- shift, paint);
            // The digit reached so far and the next one below it are drawn, shifted by the
            // part of the current step rolled.
            canvas.drawText(String.valueOf((startNum+step+1)%10), x, y- shift+ paint.getTextSize(), paint);
        }

        if (progress < 1) {
            // Rescheduling stops once progress reaches 1, leaving the final frame drawn.
            postInvalidateDelayed(FRAME_INTERVAL);
        }
    }
}
