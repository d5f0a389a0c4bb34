/*
 * Draws a filled oval that shows only from the bottom up to a level set by setProgress, like a
 * vertical gauge. Each onDraw paints the oval into an off-screen ARGB bitmap, erases the part
 * above the progress line with a CLEAR-mode paint, then copies the bitmap onto the canvas. The
 * fill color is a resource id that getPaintCircle turns into a paint the first time it is needed,
 * and it keeps that paint after that.
 */
package com.daltador.alive.ui.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;

public class ControlRecordProgress extends View
{
	private Paint _paintCircle;
	private Paint _paintClear;
	private int _current;
	private int _max;
	/**
	 * Holds an R.color resource id, not an ARGB value; it is resolved only when the circle paint
	 * is built.
	 */
	private int _color = R.color.lrp_yellow4;

	public ControlRecordProgress(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	public ControlRecordProgress(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public ControlRecordProgress(Context context)
	{
		super(context);
	}

	private Paint getPaintCircle()
	{
		if(_paintCircle == null)
		{
			_paintCircle = new Paint();

			_paintCircle.setColor(ContextHelper.getColor(_color));
		}

		return _paintCircle;
	}

	private Paint getPaintClear()
	{
		if(_paintClear == null)
		{
			_paintClear = new Paint();

			_paintClear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		}

		return _paintClear;
	}

	public void setColor(int color)
	{
		_color = color;
		// Dropping the cached paint makes getPaintCircle rebuild it with the new color. There is
		// no invalidate here, so the change shows on the next redraw.
		_paintCircle = null;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	private int getProgressHeight()
	{
		// Returns zero unless max, current and the height are all positive, which also keeps
		// prepareCurrent from dividing by zero. Example: height 100, current 1, max 4 gives 100 *
		// 0.625 = 62.
		return (_max > 0 && _current > 0 && getHeight() > 0) ? (int)(getHeight() * prepareCurrent(_current, _max)) : 0;
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		// Skipped in the layout editor preview.
		if(!isInEditMode())
		{
			// A new bitmap is allocated for every draw and recycled once it has been copied onto
			// the view canvas.
			Bitmap result = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
			Canvas masker = new Canvas(result);

			RectF rectf = new RectF(2, 2, result.getWidth() - 4, result.getHeight() - 4);
			masker.drawOval(rectf, getPaintCircle());

			int topProgress = getHeight() - getProgressHeight();
			// Erases everything above the progress line. If the progress height is greater than
			// the view height, topProgress is negative, nothing is erased and the whole oval
			// shows.
			masker.drawRect(0, 0, result.getWidth(), topProgress, getPaintClear());
			
			canvas.drawBitmap(result, 0, 0, new Paint());

			result.recycle();
		}

		super.onDraw(canvas);
	}

	public void setProgress(int current, int max)
	{
		_max = max;
		_current = current;
		invalidate();
	}

	private float prepareCurrent(float current, float max)
	{
		float result = current / max;

		// Eases the ratio r into r * (3 - 2r), which gives 0 at r = 0 and 1 at r = 1 and peaks at
		// 1.125 when r = 0.75. Example: r = 0.25 gives 0.25 * 2.5 = 0.625.
		return result * ((1 - result) * 2 + 1);
	}
}
