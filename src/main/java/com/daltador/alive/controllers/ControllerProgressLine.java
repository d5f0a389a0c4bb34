/*
 * Configures a SmoothProgressBar with fixed style (no gradients, mirroring or reversal) and
 * defaults for speed, color, interpolator, section count, separator and height taken from
 * resources. Callers can then override each setting and toggle the line with show and hide.
 */
package com.daltador.alive.controllers;

import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.ui.custom.progres_bar.SmoothProgressBar;

public class ControllerProgressLine
{
	/**
	 * These statics read resources when the class loads, so ContextHelper's application context
	 * must already be available before this class is first used.
	 */
	private static final int HEIGHT = ContextHelper.getApplicationContext().getResources()
			.getDimensionPixelSize(R.dimen.fragment_header_line_height);
	private static final int COLOR = ContextHelper.getColor(R.color.lrp_gray8);
	private static final int SEPARATOR_SIZE = ContextHelper.getApplicationContext().getResources()
			.getDimensionPixelSize(R.dimen.progress_separator_size_5);
	private static final int SECTIONS_COUNT = 10;
	private static final float INTERPOLATOR_FACTOR = 2.0f;
	private static final float SPEED = 1.2f;
	private final SmoothProgressBar _progressLine;

	public ControllerProgressLine(SmoothProgressBar progressLine)
	{
		super();
		_progressLine = progressLine;
		_progressLine.setSmoothProgressDrawableUseGradients(false);
		_progressLine.setSmoothProgressDrawableMirrorMode(false);
		_progressLine.setSmoothProgressDrawableReversed(false);
		initDefault();
	}

	private void initDefault()
	{
		setSpeed(SPEED);
		setColor(COLOR);
		setInterpolator(new AccelerateInterpolator(INTERPOLATOR_FACTOR));
		setSectionsCount(SECTIONS_COUNT);
		setSeparatorLength(SEPARATOR_SIZE);
		setHeight(HEIGHT);
	}

	public void setHeight(int height)
	{
		_progressLine.setSmoothProgressDrawableStrokeWidth(height);
	}

	public void setSeparatorLength(int separatorLength)
	{
		_progressLine.setSmoothProgressDrawableSeparatorLength(separatorLength);
	}

	public void setSectionsCount(int sectionsCount)
	{
		_progressLine.setSmoothProgressDrawableSectionsCount(sectionsCount);
	}

	public void setInterpolator(Interpolator interpolator)
	{
		_progressLine.setSmoothProgressDrawableInterpolator(interpolator);
	}

	public void setColor(int color)
	{
		_progressLine.setSmoothProgressDrawableColor(color);
	}

	/**
	 * One value drives the running animation and both the progressive start and stop ramps.
	 */
	public void setSpeed(float speed)
	{
		_progressLine.setSmoothProgressDrawableSpeed(speed);
		_progressLine.setSmoothProgressDrawableProgressiveStartSpeed(speed);
		_progressLine.setSmoothProgressDrawableProgressiveStopSpeed(speed);
	}

	/**
	 * The line is made visible before progressiveStart, so the start animation can be seen.
	 */
	public void show()
	{
		_progressLine.setVisibility(View.VISIBLE);
		_progressLine.progressiveStart();
	}

	/**
	 * Setting GONE before progressiveStop makes the line vanish at once rather than play out its
	 * stop.
	 */
	public void hide()
	{
		_progressLine.setVisibility(View.GONE);
		_progressLine.progressiveStop();
	}
}
