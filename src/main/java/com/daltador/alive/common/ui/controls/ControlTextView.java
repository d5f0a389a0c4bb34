/*
 * A TextView that can draw its text with an outline. When the outline size is non-zero, onDraw
 * skips the normal TextView drawing and paints the text itself, first as a stroke in the outline
 * colour and then filled with the current text colour. The size and colour come from the
 * outlineColor and outlineSize XML attributes, or from setOutline.
 */
package com.daltador.alive.common.ui.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.daltador.alive.common.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.FontHelper;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.help_classes.LogWriter;

public class ControlTextView extends AppCompatTextView {
	private TextPaint strokePaint = new TextPaint();
	private TextPaint fillPaint = new TextPaint();
	private int mOutlineColor;
	private int mOutlineColorWait;
	/**
	 * Stroke width in pixels; zero selects the normal TextView drawing.
	 */
	private int mOutlineSize;
	private int mOutlineSizeWait;

	public ControlTextView(final Context context) {
		this(context, null);
	}

	public ControlTextView(final Context context, final AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ControlTextView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);

		setTextDirection(TEXT_DIRECTION_LOCALE);

		// In the layout editor preview, the theme and attribute setup below is skipped.
		if (isInEditMode()) {
			return;
		}

		setHighlightColor(ContextHelper.getColor(android.R.color.transparent));

		checkAttributes(attrs);
	}

	/**
	 * A non-empty fontType name is passed to FontHelper.getFont with ROBOTO_MEDIUM as the second
	 * argument. Missing outline attributes leave the colour and size at 0. Any exception is
	 * logged, keeping whatever fields were already set.
	 */
	private void checkAttributes(final AttributeSet attrs) {
		try {
			if (attrs != null) {
				TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.ControlTextView, 0, 0);

				String str = a.getString(R.styleable.ControlTextView_fontType);
				if (!StringHelper.isEmpty(str)) {
					setFont(FontHelper.getFont(str, FontHelper.EFont.ROBOTO_MEDIUM));
				}
				mOutlineColor = a.getColor(R.styleable.ControlTextView_outlineColor, 0);
				mOutlineSize = a.getDimensionPixelSize(R.styleable.ControlTextView_outlineSize, 0);

				a.recycle();
			}
		} catch (Exception ex) {
			LogWriter.e(ex);
		}
	}

	public void setFont(FontHelper.EFont type) {
		setTypeface(FontHelper.getFont(type));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (mOutlineSize != 0) {
			// This path draws getText as one unwrapped line, centred in the whole view without
			// regard to padding, gravity or spans.
			String text = getText().toString();

			float textWidth = getWidth();
			float textHeight = getHeight();

			fillPaint.set(this.getPaint());
			fillPaint.setStyle(Paint.Style.FILL);
			fillPaint.setColor(getCurrentTextColor());
			fillPaint.setAntiAlias(true);

			strokePaint.set(this.getPaint());
			strokePaint.setStyle(Paint.Style.STROKE);
			strokePaint.setStrokeWidth(mOutlineSize);
			strokePaint.setColor(mOutlineColor);
			strokePaint.setAntiAlias(true);

			Paint.FontMetricsInt fontMetrics = fillPaint.getFontMetricsInt();
			float textCetneredX = (textWidth - fillPaint.measureText(text)) / 2.0f;
			// Example: a height of 100 with ascent -30 and descent 8 gives a baseline of 50 -
			// (-22) / 2 = 61.
			float textCetneredY = textHeight / 2.0f - (fontMetrics.ascent + fontMetrics.descent) / 2.0f;
			// The stroke is drawn first so that the fill covers its inner half and only the outer
			// edge shows.
			canvas.drawText(text, textCetneredX, textCetneredY, strokePaint);
			canvas.drawText(text, textCetneredX, textCetneredY, fillPaint);
		} else {
			super.onDraw(canvas);
		}
	}

	/**
	 * A size of 0 switches back to normal drawing; invalidate makes the change visible on the next
	 * draw.
	 */
	public void setOutline(int color, int size) {
		this.mOutlineColor = color;
		this.mOutlineSize = size;
		LogUtils.d("setOutline", "color:" + color + " size:" + size);
		invalidate();
	}
}
