/*
 * Draws a downward arrow: a vertical line down the full height of the view with a filled triangle
 * at the bottom, both in one colour. Line width and colour come from XML attributes or from
 * fallback resources, and setArrowColor repaints with a new colour.
 */
package com.daltador.alive.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;

public class ViewArrow extends View {

    private int _centerLineWidth;
    private int _linesColor;

    public ViewArrow(Context context) {
        this(context, null);
    }

    public ViewArrow(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ViewArrow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Both branches fill the same two fields with the same fallback resources, so a view built in
     * code matches one inflated without these attributes.
     */
    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.ViewArrow, 0, 0);
            _centerLineWidth = typedArray.getDimensionPixelSize(R.styleable.ViewArrow_centerLineWidth, context.getResources().getDimensionPixelSize(R.dimen.fish_line_centerline_width));
            _linesColor = typedArray.getColor(R.styleable.ViewArrow_lines_color, ContextHelper.getColor(R.color.lrp_gray1));
        }
        else {
            _centerLineWidth = context.getResources().getDimensionPixelSize(R.dimen.fish_line_centerline_width);
            _linesColor = ContextHelper.getColor(R.color.lrp_gray1);
        }
    }

    public void setArrowColor(int color) {
        _linesColor = color;
        // invalidate schedules onDraw, so the new colour appears on the next frame.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: a 30 px wide canvas with a 6 px line gives x = 12.
        int centerPointX = (canvas.getWidth() - _centerLineWidth) / 2;

        // center line
        Paint centerLinePaint = new Paint();
        centerLinePaint.setColor(_linesColor);
        centerLinePaint.setStrokeWidth(_centerLineWidth);
        canvas.drawLine(centerPointX, 0, centerPointX, canvas.getHeight(), centerLinePaint);

        //arrow head
        Paint arrowHeadPaint = new Paint();
        arrowHeadPaint.setColor(_linesColor);
        arrowHeadPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // The triangle's height is 60% of the view width, so a 50 px wide view gives 30 px. Its
        // base spans the full width and its tip sits at the bottom centre.
        int arrowHeadSize = (int) (0.6f * canvas.getWidth());
        Path path = new Path();
        path.moveTo(0, canvas.getHeight() - arrowHeadSize);
        path.lineTo(canvas.getWidth(), canvas.getHeight() - arrowHeadSize);
        path.lineTo(canvas.getWidth() / 2, canvas.getHeight());
        path.lineTo(0, canvas.getHeight() - arrowHeadSize);
        path.close();
        canvas.drawPath(path, arrowHeadPaint);
    }
}
