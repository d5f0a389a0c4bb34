/*
 * A text view whose text paint gets a left-to-right gradient across its first measured width,
 * using colours read from the GradientTextView styleable attributes. With a non-zero middle colour
 * the gradient has three evenly spaced stops, otherwise two.
 */
package com.daltador.alive.common.ui.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.daltador.alive.common.R;

public class GradientTextViewLR extends ControlTextView {

    private int mLeftColor;
    private int mRightColor;
    private int mCenterColor;

    private LinearGradient mLinearGradient;
    private Paint mPaint;
    private int mViewWidth = 0;

    public GradientTextViewLR(Context context) {
        this(context, null);
    }

    public GradientTextViewLR(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientTextViewLR(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // A middle colour of 0 means none, so a fully transparent middle cannot be chosen. Without
        // attrs, all three colours stay 0.
        mCenterColor = 0;
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GradientTextView);
            mLeftColor = typedArray.getColor(R.styleable.GradientTextView_leftColor, Color.WHITE);
            mCenterColor = typedArray.getColor(R.styleable.GradientTextView_midColor, 0);
            mRightColor = typedArray.getColor(R.styleable.GradientTextView_rightColor, Color.WHITE);
            typedArray.recycle();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Built once, on the first call with a positive measured width; later resizes keep the
        // original gradient span.
        if (mViewWidth == 0) {
            mViewWidth = getMeasuredWidth();
            if (mViewWidth > 0) {
                mPaint = getPaint();

                if (mCenterColor != 0) {
                    mLinearGradient = new LinearGradient(0, 0, mViewWidth, 0,
                            new int[]{mLeftColor, mCenterColor, mRightColor}, null, Shader.TileMode.CLAMP);
                } else {
                    mLinearGradient = new LinearGradient(0, 0, mViewWidth, 0,
                            new int[]{mLeftColor, mRightColor}, null, Shader.TileMode.CLAMP);
                }
                // The shader goes on the view's own text paint, so the text itself is drawn with
                // the gradient.
                mPaint.setShader(mLinearGradient);
            }
        }
    }
}
