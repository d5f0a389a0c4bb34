/*
 * A text view whose text paint gets a top-to-bottom gradient shader once its width is first known.
 * On each draw the shader matrix is shifted sideways and another redraw is scheduled 100 ms later,
 * so drawing repeats for as long as the view keeps being drawn.
 */
package com.daltador.alive.common.ui.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

public class GradientTextView extends ControlTextView {
    private LinearGradient mLinearGradient;
    private Matrix mGradientMatrix;
    private Paint mPaint;
    private int mViewWidth = 0;
    private int mTranslate = 0;
    private int mTopColor = Color.parseColor("#A001B8");
    private int mBottomColor = Color.parseColor("#602D9C");
    private int mCenterColor = 0;

    public GradientTextView(Context context) {
        this(context, null);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The shader is built only once. After a positive width is stored, later size changes keep
        // the first gradient and height; a zero width leaves the work to a later call.
        if (mViewWidth == 0) {
            mViewWidth = getMeasuredWidth();
            if (mViewWidth > 0) {
                mPaint = getPaint();
                mLinearGradient = new LinearGradient(0, 0, 0, getMeasuredHeight(),
                        new int[]{mTopColor, mBottomColor}, null, Shader.TileMode.CLAMP);
                mPaint.setShader(mLinearGradient);
                mGradientMatrix = new Matrix();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mGradientMatrix != null) {
            // Each frame shifts by a fifth of the width, wrapping past twice the width back to
            // minus the width. E.g. width 500 steps by 100 and jumps from 1100 to -500.
            mTranslate += mViewWidth / 5;
            if (mTranslate > 2 * mViewWidth) {
                mTranslate = -mViewWidth;
            }
            mGradientMatrix.setTranslate(mTranslate, 0);
            mLinearGradient.setLocalMatrix(mGradientMatrix);
            postInvalidateDelayed(100);
        }
    }
}
