/*
 * Detects whether the soft keyboard is shown by watching this layout shrink or grow between
 * measure passes, and estimates the keyboard height as the drop below the tallest height seen.
 * onMeasure updates the state and height, then notifies the registered listeners. showKeyboard and
 * hideKeyboard only toggle the input method; the state itself changes when a later measure sees
 * the resize. Nothing is toggled until resume has been called. pause hides a shown keyboard, or
 * toggles off one that was requested but not yet seen after 250 ms, unless resume runs first.
 */
package com.daltador.alive.common.ui.controls;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import com.daltador.alive.common.R;

import java.util.ArrayList;

public class ControlKeyboardDetector extends RelativeLayout {
	/**
	 * Tallest height seen so far, taken as the height with no keyboard; it only ever grows.
	 */
	private int _normalHeight;
	/**
	 * Set when showKeyboard toggles the input method; cleared by resume or once onMeasure records
	 * a state change. pause uses it to close a keyboard that is still opening.
	 */
	private boolean _isRequestShowKeyboard;
	private boolean _isRunning;

	public enum EKeyboardState {
		HIDDEN,
		SHOWN
	}

	public interface IControlKeyboardDetectorListener {

		void onKeyboardHeightChanged(int height);

		void onKeyboardHide();

		void onKeyboardShow();
	}

	/**
	 * Starts at the keyboard_height_default dimension and is replaced by every positive measured
	 * drop; it is protected so the caching subclass can seed it.
	 */
	protected int _keyboardHeight;
	private EKeyboardState _currentKeyboardState = EKeyboardState.HIDDEN;
	private ArrayList<IControlKeyboardDetectorListener> _keyboardListeners = new ArrayList<>();

	public ControlKeyboardDetector(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		_keyboardHeight = getContext().getResources().getDimensionPixelSize(R.dimen.keyboard_height_default);
	}

	public ControlKeyboardDetector(Context context) {
		this(context, null);
	}

	public ControlKeyboardDetector(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	public EKeyboardState getCurrentKeyboardState() {
		return _currentKeyboardState;
	}

	public void pause() {
		if (getCurrentKeyboardState() == EKeyboardState.SHOWN) {
			hideKeyboard();
		} else {
			if (_isRequestShowKeyboard) {
				// The Handler is created on the calling thread. _isRunning is read when the delay
				// ends, so a resume within 250 ms cancels this hide.
				new Handler().postDelayed(() -> {
					// проверяем на всякий случай, если успели успели включиться назад
					if (!_isRunning) {
						((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
					}
				}, 250);
			}
		}
		// Cleared only after the branches above, because hideKeyboard returns false without acting
		// once _isRunning is false.
		_isRunning = false;
	}

	public void resume() {
		_isRunning = true;

		// Dropping any pending request means a pause right after resume schedules no delayed hide.
		_isRequestShowKeyboard = false;
	}

	public void addKeyboardStateChangedListener(IControlKeyboardDetectorListener listener) {
		if (!_keyboardListeners.contains(listener)) {
			_keyboardListeners.add(listener);
		}
	}

	public void removeKeyboardStateChangedListener(IControlKeyboardDetectorListener listener) {
		_keyboardListeners.remove(listener);
	}

	public int getKeyboardHeight() {
		return _keyboardHeight;
	}

	/**
	 * Returns true when the toggle was issued, not when the keyboard is known to be visible;
	 * returns false if already SHOWN or not running.
	 */
	public boolean showKeyboard() {
		if (getCurrentKeyboardState() == EKeyboardState.SHOWN || !_isRunning) {
			return false;
		}
		_isRequestShowKeyboard = true;
		((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
			.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
		return true;
	}

	public boolean hideKeyboard() {
		if (getCurrentKeyboardState() == EKeyboardState.HIDDEN || !_isRunning) {
			return false;
		}
		((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
		return true;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		final int newHeight = getMeasuredHeight();
		// getHeight is the size from the previous layout pass, while getMeasuredHeight is the size
		// just computed, so their difference is the resize.
		final int oldHeight = getHeight();

		_normalHeight = Math.max(oldHeight, _normalHeight);

		// Example: a tallest height of 1800 and a new height of 1000 give a delta of 800, which
		// becomes the keyboard height. A delta of zero or less keeps the previous value.
		final int delta = _normalHeight - newHeight;

		_keyboardHeight = (delta <= 0) ? _keyboardHeight : delta;

		int h = Math.abs(newHeight - oldHeight);

		if (h == 0) {
			return;
		}

		// Only a change larger than keyboard_step_visibility flips the state; smaller changes
		// still report the height below.
		if (h > getContext().getResources().getDimensionPixelSize(R.dimen.keyboard_step_visibility)) {
			if (oldHeight > newHeight) {
				if (_currentKeyboardState != EKeyboardState.SHOWN) {
					_currentKeyboardState = EKeyboardState.SHOWN;
					notifyKeyboardStateChanged();
					_isRequestShowKeyboard = false;
				}
			} else if (oldHeight < newHeight) {
				if (_currentKeyboardState != EKeyboardState.HIDDEN) {
					_currentKeyboardState = EKeyboardState.HIDDEN;
					notifyKeyboardStateChanged();
					_isRequestShowKeyboard = false;
				}
			}
		}

		// Reached on every nonzero height change, whether or not the state flipped.
		notifyKeyboardHeightChanged();
	}

	private void notifyKeyboardHeightChanged() {
		synchronized (this) {
			for (int i = 0; i < _keyboardListeners.size(); i++) {
				IControlKeyboardDetectorListener listener = _keyboardListeners.get(i);
				if (listener != null) {
					listener.onKeyboardHeightChanged(_keyboardHeight);
				} else {
					_keyboardListeners.remove(listener);
				}
			}
		}
	}

	private void notifyKeyboardStateChanged() {
		synchronized (this) {
			// Walks backwards so that removing a null entry by index does not skip the listener
			// after it.
			for (int i = _keyboardListeners.size() - 1; i >= 0; --i) {
				IControlKeyboardDetectorListener listener = _keyboardListeners.get(i);
				if (listener != null) {
					switch (_currentKeyboardState) {
						case HIDDEN:
							listener.onKeyboardHide();
							break;
						case SHOWN:
							listener.onKeyboardShow();
							break;
						default:
							break;
					}
				} else {
					_keyboardListeners.remove(i);
				}
			}
		}
	}
}
