package com.daltador.alive.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.Layout;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView that draws its text twice: first an outline in the stroke color and width, then the
 * fill with a vertical gradient from the start to the end color. moveUp shifts the drawn text up by
 * the given number of pixels.
 */
public class StrokeGradientTextView extends AppCompatTextView {
    private int mStrokeColor;
    private int mStrokeWidth;
    private int mStartColor;
    private int mEndColor;
    private boolean mHasGradient;
    private int mMoveUp;

    public StrokeGradientTextView(Context context) {
        super(context);
    }

    public StrokeGradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStroke(int color, int width) {
        mStrokeColor = color;
        mStrokeWidth = width;
        invalidate();
    }

    public void setGradientColor(int startColor, int endColor) {
        mStartColor = startColor;
        mEndColor = endColor;
        mHasGradient = true;
        invalidate();
    }

    public void moveUp(int px) {
        mMoveUp = px;
        invalidate();
    }

    /**
     * Draws the text layout itself (twice) instead of through TextView.onDraw, which would reset
     * the paint colour to the text colour before drawing.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        Layout layout = getLayout();
        if (layout == null) {
            super.onDraw(canvas);
            return;
        }
        int vspace = getHeight() - getExtendedPaddingTop() - getExtendedPaddingBottom();
        int voffset = 0;
        int gravity = getGravity() & Gravity.VERTICAL_GRAVITY_MASK;
        if (gravity == Gravity.CENTER_VERTICAL) {
            voffset = (vspace - layout.getHeight()) / 2;
        } else if (gravity == Gravity.BOTTOM) {
            voffset = vspace - layout.getHeight();
        }

        canvas.save();
        canvas.translate(getCompoundPaddingLeft() - getScrollX(), getExtendedPaddingTop() + voffset - mMoveUp);
        Paint paint = getPaint();
        if (mStrokeWidth > 0) {
            paint.setShader(null);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(mStrokeWidth);
            paint.setColor(mStrokeColor);
            layout.draw(canvas);
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(0);
        }
        paint.setColor(getCurrentTextColor());
        if (mHasGradient) {
            paint.setShader(new LinearGradient(0, 0, 0, layout.getHeight(), mStartColor, mEndColor, Shader.TileMode.CLAMP));
        }
        layout.draw(canvas);
        paint.setShader(null);
        canvas.restore();
    }
}
