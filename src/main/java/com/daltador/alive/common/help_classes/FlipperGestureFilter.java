/*
 * Turns raw touch events on a view into tap and four-direction swipe callbacks. onTouch records
 * coordinates, then passes each event to a GestureDetector. The inner GestureListener reports
 * confirmed single taps and classifies flings by their dominant axis against a distance threshold
 * and a velocity threshold. These reports go through the outer on* methods, which forward to the
 * current FlipperGestureFilterListener if one is set. Setting the lock makes onTouch return false
 * without recording or detecting anything.
 */
package com.daltador.alive.common.help_classes;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class FlipperGestureFilter implements View.OnTouchListener {

	/**
	 * All callbacks are empty, so a subclass overrides only the gestures it handles.
	 */
	public static class FlipperGestureFilterListener {

		public void onTap() {

		}

		public void onRightToLeftSwipe() {

		}

		public void onLeftToRightSwipe() {

		}

		public void onTopToBottomSwipe() {

		}

		public void onBottomToTopSwipe() {

		}
	}

	private final GestureDetector _gestureDetector;
	/**
	 * Хвърляне събитие команда.
	 */
	private FlipperGestureFilterListener _listener;
	/**
	 * When this is true, onTouch ignores every event, and the detector receives none of them.
	 */
	private boolean _lock;
	private float _downX, _downY, _upX, _upY;
	/**
	 * This is read once per instance, from the resources available through ContextHelper when the
	 * filter is created.
	 */
	private final int MIN_DISTANCE = SwipeHelper.getSwipeDistance(ContextHelper.getResources());

	//region Private classes

	private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

		private final int SWIPE_VELOCITY_THRESHOLD = 150;

		/**
		 * Returning true from onDown lets the detector keep following the gesture, so that taps
		 * and flings can be reported.
		 */
		@Override
		public boolean onDown(MotionEvent e) {
			return true;
		}

		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			// The single-tap callback runs only after the detector rules out a double tap.
			onTap();
			return true;
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			try {
				float diffY = e2.getY() - e1.getY();
				float diffX = e2.getX() - e1.getX();
				// Only the dominant axis is tested. For example, with MIN_DISTANCE at 100, diffX =
				// -200, diffY = 30 and velocityX = -800 report a right-to-left swipe. A diagonal
				// move is never reported on both axes.
				if (Math.abs(diffX) > Math.abs(diffY)) {
					if (Math.abs(diffX) > MIN_DISTANCE && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
						if (diffX > 0) {
							onLeftToRightSwipe();
						} else {
							onRightToLeftSwipe();
						}
					}
				} else {
					if (Math.abs(diffY) > MIN_DISTANCE && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
						if (diffY > 0) {
							onTopToBottomSwipe();
						} else {
							onBottomToTopSwipe();
						}
					}
				}
			} catch (Exception ignored) {
			}
			// Returning false reports the fling as unconsumed to the detector, even when a swipe
			// callback has run.
			return false;
		}
	}

	//endregion

	/**
	 * Instantiates a new flipper gesture filter
	 *
	 * @param listener the listener
	 */
	public FlipperGestureFilter(FlipperGestureFilterListener listener) {
		_listener = listener;
		_gestureDetector = new GestureDetector(ContextHelper.getApplicationContext(), new GestureListener());
	}

	/**
	 * Returns ref to the current listener
	 *
	 * @return the listener
	 */
	public FlipperGestureFilterListener getListener() {
		return _listener;
	}

	/**
	 * Replace listener with new listener, old listener will be forgotten
	 *
	 * @param listener the listener
	 */
	public void setListener(FlipperGestureFilterListener listener) {
		_listener = listener;
	}

	public boolean isLock() {
		return _lock;
	}

	public void setLock(boolean lock) {
		_lock = lock;
	}

	public void onTap() {
		if (_listener != null)
			_listener.onTap();
	}

	public void onRightToLeftSwipe() {
		if (_listener != null)
			_listener.onRightToLeftSwipe();
	}

	public void onLeftToRightSwipe() {
		if (_listener != null)
			_listener.onLeftToRightSwipe();
	}

	public void onTopToBottomSwipe() {
		if (_listener != null)
			_listener.onTopToBottomSwipe();
	}

	public void onBottomToTopSwipe() {
		if (_listener != null)
			_listener.onBottomToTopSwipe();
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		if (_lock) {
			return false;
		}
		// getAction keeps the pointer index bits, so the POINTER_2 and POINTER_3 cases match the
		// second and third pointers. getX and getY still read the first pointer.
		int action = motionEvent.getAction();
		switch (action) {
			case MotionEvent.ACTION_DOWN:
				_downX = motionEvent.getX();
				_downY = motionEvent.getY();
				break;
			case MotionEvent.ACTION_UP:
				_upX = motionEvent.getX();
				_upY = motionEvent.getY();
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				_downX = motionEvent.getX();
				_downY = motionEvent.getY();
				break;
			case MotionEvent.ACTION_POINTER_UP:
				_upX = motionEvent.getX();
				_upY = motionEvent.getY();
				break;
			case MotionEvent.ACTION_POINTER_2_DOWN:
				_downX = motionEvent.getX();
				_downY = motionEvent.getY();
				break;
			case MotionEvent.ACTION_POINTER_2_UP:
				_upX = motionEvent.getX();
				_upY = motionEvent.getY();
				break;
			case MotionEvent.ACTION_POINTER_3_DOWN:
				_downX = motionEvent.getX();
				_downY = motionEvent.getY();
				break;
			case MotionEvent.ACTION_POINTER_3_UP:
				_upX = motionEvent.getX();
				_upY = motionEvent.getY();
				break;
		}

		try {
			return _gestureDetector.onTouchEvent(motionEvent);
		} catch (NullPointerException e) {
			return false;
		}
	}
}
