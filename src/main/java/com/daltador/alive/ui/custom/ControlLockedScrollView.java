/*
 * A ScrollView whose scrolling can be switched off at runtime: setScrollingEnabled stores a flag,
 * and both touch hooks check it only for ACTION_DOWN. While the flag is false, the down event is
 * neither handled nor intercepted, so the gesture that follows never turns into a scroll. All
 * other actions go to ScrollView unchanged.
 */
package com.daltador.alive.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ControlLockedScrollView extends ScrollView
{
	private boolean _isScrollAllowed = true;

	public ControlLockedScrollView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	public ControlLockedScrollView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public ControlLockedScrollView(Context context)
	{
		super(context);
	}

	public void setScrollingEnabled(boolean enabled)
	{
		_isScrollAllowed = enabled;
	}

	public boolean isScrollable()
	{
		return _isScrollAllowed;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev)
	{
		switch(ev.getAction())
		{
			case MotionEvent.ACTION_DOWN:
			{
				// Returning false for a down event means Android sends this view none of the rest
				// of the gesture, which keeps it from scrolling.
				return _isScrollAllowed ? super.onTouchEvent(ev) : _isScrollAllowed;
			}

			default:
			{
				return super.onTouchEvent(ev);
			}
		}
	}

	// Return false if we should not allow this event to be intercepted
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev)
	{
		switch(ev.getAction())
		{
			case MotionEvent.ACTION_DOWN:
			{
				// Returning false here leaves the gesture with the child views.
				return _isScrollAllowed ? super.onInterceptTouchEvent(ev) : _isScrollAllowed;
			}
		}

		return super.onInterceptTouchEvent(ev);
	}
}
