/*
 * Keeps the keyboard height measured by ControlKeyboardDetector across instances. The height is
 * read from SaveGlobalHelper when the view is built and written back when saveKeyboardHeight is
 * called. A stored value of zero leaves the resource default in place.
 */
package com.daltador.alive.common.ui.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import com.daltador.alive.common.help_classes.SaveGlobalHelper;

public class ControlKeyboardCacheDetector extends ControlKeyboardDetector {
	/**
	 * Last height read from or written to SaveGlobalHelper; comparing against it lets
	 * saveKeyboardHeight skip the write when the height has not changed.
	 */
	private int cacheKeyboardHeight;

	public ControlKeyboardCacheDetector(final Context context) {
		this(context, null);
	}

	public ControlKeyboardCacheDetector(final Context context, final AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ControlKeyboardCacheDetector(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);

		cacheKeyboardHeight = SaveGlobalHelper.getInstance().getKeyboardHeight();
		// если кеш адекватный, то используем, иначе оставляем дефолтную
		if (cacheKeyboardHeight != 0) {
			Log.d("keyboard", "use");
			_keyboardHeight = cacheKeyboardHeight;
		}
	}

	public void saveKeyboardHeight() {
		// отсепчиваем и если надо, то сохраняем
		if (_keyboardHeight != cacheKeyboardHeight) {
			Log.d("keyboard", "save");
			cacheKeyboardHeight = _keyboardHeight;
			SaveGlobalHelper.getInstance().setKeyboardHeight(_keyboardHeight);
		}
	}
}
