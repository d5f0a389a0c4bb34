/*
 * ImageSpan that centers its drawable vertically in the text line. getSize widens the line's font
 * metrics when the drawable is taller than the text and returns the drawable's width. draw places
 * the drawable midway between the line's top and bottom, so a verticalAlignment passed to a
 * constructor has no effect on drawing. The Bitmap-only constructors take the application context
 * from ContextHelper.
 */
package com.daltador.alive.common.help_classes.spannable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.style.ImageSpan;

import com.daltador.alive.common.help_classes.ContextHelper;

public class ImageSpanCentered extends ImageSpan {

	public ImageSpanCentered(Context context, int resourceId) {
		super(context, resourceId);
	}

	public ImageSpanCentered(Context context, Bitmap b) {
		super(context, b);
	}

	public ImageSpanCentered(Context context, Uri uri) {
		super(context, uri);
	}

	public ImageSpanCentered(Drawable tDrawable, int verticalAlignment) {
		super(tDrawable, verticalAlignment);
	}

	public ImageSpanCentered(Context context, Bitmap b, int verticalAlignment) {
		super(context, b, verticalAlignment);
	}

	public ImageSpanCentered(Context context, Uri uri, int verticalAlignment) {
		super(context, uri, verticalAlignment);
	}

	public ImageSpanCentered(Context context, int resourceId, int verticalAlignment) {
		super(context, resourceId, verticalAlignment);
	}

	public ImageSpanCentered(Drawable b) {
		super(b);
	}

	public ImageSpanCentered(Bitmap b) {
		super(ContextHelper.getApplicationContext(), b);
	}

	public ImageSpanCentered(Drawable tDrawable, String source) {
		super(tDrawable, source);
	}

	public ImageSpanCentered(Bitmap b, int verticalAlignment) {
		super(ContextHelper.getApplicationContext(), b, verticalAlignment);
	}

	public ImageSpanCentered(Drawable tDrawable, String source, int verticalAlignment) {
		super(tDrawable, source, verticalAlignment);
	}

	@Override
	public int getSize(Paint paint, CharSequence text,
			int start, int end,
			Paint.FontMetricsInt fm) {
		// Size comes from the drawable's bounds, not its intrinsic size, so the bounds must
		// already be set.
		Drawable d = getDrawable();
		Rect rect = d.getBounds();

		if (fm != null) {
			int pushDown = 0;
			int moveUp = 0;
			// Example: ascent -20 and descent 5 give a text height of 25. A 35-pixel drawable
			// gives moveUp 10, so descent becomes 5+5=10 and ascent -35+10=-25, splitting the
			// extra 10 pixels evenly above and below. For a shorter drawable both stay 0, so
			// descent becomes 0 and ascent -rect.bottom.
			if ((rect.bottom - (fm.descent - fm.ascent)) >= 0) {
				pushDown = fm.descent;
				moveUp = rect.bottom - (fm.descent - fm.ascent);
			}
			fm.descent = pushDown + moveUp/2;
			fm.bottom = fm.descent;

			fm.ascent = -rect.bottom + fm.descent;
			fm.top = fm.ascent;
		}

		// The span's width is the right edge of the drawable's bounds.
		return rect.right;
	}

	@Override
	public void draw(Canvas canvas, CharSequence text,
			int start, int end, float x,
			int top, int y, int bottom, Paint paint) {
		Drawable b = getDrawable();
		canvas.save();

		int transY = top;
		// Example: top 0, bottom 40 and a 30-pixel drawable give transY 5, which centers it;
		// integer division drops an odd leftover pixel.
		transY += ((bottom-top) - b.getBounds().height())/2;
		canvas.translate(x, transY);
		b.draw(canvas);
		canvas.restore();
	}
}
