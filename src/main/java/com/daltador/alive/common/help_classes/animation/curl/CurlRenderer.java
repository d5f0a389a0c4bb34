package com.daltador.alive.common.help_classes.animation.curl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

/**
 * Draws the pages of a CurlView on a canvas, as a flat 2D fold rather than a 3D curl: the turning
 * page is cut at a vertical fold line, and the folded part shows its back side mirrored, with a
 * shadow along the fold.
 */
public class CurlRenderer
{
	/**
	 * Told once, after the view has drawn its pages for the first time.
	 */
	public interface IRenderListener
	{
		void onRenderedFirst();
	}

	private static final int SHADOW_WIDTH = 24;

	private final Paint _bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
	private final Paint _colorPaint = new Paint();
	private final Paint _shadowPaint = new Paint();
	private final Rect _src = new Rect();

	/**
	 * Draws one side of the page over the whole area.
	 */
	void drawPage(Canvas canvas, CurlPage page, boolean front, RectF area)
	{
		if (page == null)
			return;
		Bitmap texture = page.getTexture(front);
		canvas.save();
		if (texture != null && !texture.isRecycled())
		{
			_src.set(0, 0, texture.getWidth(), texture.getHeight());
			canvas.drawBitmap(texture, _src, area, _bitmapPaint);
		}
		_colorPaint.setColor(page.getColor(front));
		canvas.drawRect(area, _colorPaint);
		canvas.restore();
	}

	/**
	 * The turning page folded at foldX: its part left of the fold (in page coordinates) stays in
	 * place, its part right of the fold is flipped over to the left of the fold.
	 */
	void drawFold(Canvas canvas, CurlPage page, RectF area, float foldX)
	{
		canvas.save();
		canvas.clipRect(area.left, area.top, foldX, area.bottom);
		drawPage(canvas, page, true, area);
		canvas.restore();

		float foldedWidth = area.right - foldX;
		float backLeft = Math.max(area.left, foldX - foldedWidth);
		canvas.save();
		canvas.clipRect(backLeft, area.top, foldX, area.bottom);
		// Seen from the front, the folded part is the page's back mirrored around the fold line.
		canvas.scale(-1, 1, foldX, area.centerY());
		drawPage(canvas, page, false, area);
		canvas.restore();

		_shadowPaint.setShader(new LinearGradient(foldX, 0, foldX + SHADOW_WIDTH, 0,
				0x66000000, 0x00000000, Shader.TileMode.CLAMP));
		canvas.drawRect(foldX, area.top, Math.min(area.right, foldX + SHADOW_WIDTH), area.bottom, _shadowPaint);
	}
}
