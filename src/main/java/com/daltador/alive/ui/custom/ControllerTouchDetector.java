/*
 * Detects single taps on a view given to setViewBottom and reports them through onSingleTapUp,
 * while still handing every event to that view's own onTouchEvent. A tap counts when a one-pointer
 * down and up come no more than the system tap timeout apart and the finger moves less than half a
 * default button height on each axis. The detector registers itself as that view's touch listener.
 */
package com.daltador.alive.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;

public class ControllerTouchDetector extends RelativeLayout implements OnTouchListener
{
	private static final int TOUCH_DURATION = ViewConfiguration.getTapTimeout();
	/**
	 * Worked out once, when the class loads, from the application context's resources.
	 */
	private static final int TOUCH_AREA = ContextHelper.getApplicationContext().getResources().getDimensionPixelSize(R.dimen.default_btn_height);

	private long _startTap;
	private float _startX;
	private float _startY;
	private IControlTouchDetectorListener _listener;
	private View _viewBottom;

	public interface IControlTouchDetectorListener
	{
		void onSingleTapUp();
	}

	public ControllerTouchDetector(Context context)
	{
		this(context, null);
	}

	public ControllerTouchDetector(Context context, AttributeSet attrs)
	{
		this(context, attrs, -1);
	}

	public ControllerTouchDetector(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	public void setViewBottom(View value)
	{
		_viewBottom = value;

		_viewBottom.setOnTouchListener(this);
	}

	public void setTouchListener(IControlTouchDetectorListener value)
	{
		_listener = value;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		switch(event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
			{
				if(event.getPointerCount() == 1)
				{
					_startTap = System.currentTimeMillis();
					_startX = event.getX();
					_startY = event.getY();
				}
				else
				{
					// With the start time at zero, the elapsed time at the up is huge, so that up
					// cannot count as a tap.
					_startTap = 0;
				}

				break;
			}

			case MotionEvent.ACTION_UP:
			{
				if(event.getPointerCount() == 1)
				{
					long currentTap = System.currentTimeMillis();

					if(currentTap - _startTap <= TOUCH_DURATION)
					{
						float dX = _startX - event.getX();
						float dY = _startY - event.getY();

						// Example: with a button height of 48 px, the finger must move less than
						// 24 px in both x and y.
						if(Math.abs(dX) < TOUCH_AREA / 2 && Math.abs(dY) < TOUCH_AREA / 2)
						{
							notifySingleTapUp();
						}
					}
				}

				break;
			}
		}

		if(_viewBottom != null)
		{
			// This listener returns true and so consumes every event; passing each event on keeps
			// the view's own touch handling working.
			_viewBottom.onTouchEvent(event);

		}

		return true;
	}

	private void notifySingleTapUp()
	{
		if(_listener != null)
		{
			_listener.onSingleTapUp();
		}
	}
}
