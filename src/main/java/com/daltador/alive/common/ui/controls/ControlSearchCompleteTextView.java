/*
 * An autocomplete field that opens its suggestion list whenever it gains focus and closes it when
 * focus leaves. enoughToFilter returns true, so filtering runs for any typed length, even empty
 * text. Errors thrown while showing or dismissing the list are passed to LogWriter and not
 * rethrown.
 */
package com.daltador.alive.common.ui.controls;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.daltador.alive.help_classes.LogWriter;

public class ControlSearchCompleteTextView extends AppCompatAutoCompleteTextView {
	public ControlSearchCompleteTextView(final Context context) {
		super(context);
	}

	public ControlSearchCompleteTextView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public ControlSearchCompleteTextView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onFocusChanged(final boolean focused, final int direction, final Rect previouslyFocusedRect) {
		super.onFocusChanged(focused, direction, previouslyFocusedRect);

		try {
			if (focused) {
				showDropDown();
			} else {
				dismissDropDown();
			}
		} catch (Exception ex) {
			LogWriter.e(ex);
		}
	}

	@Override
	public boolean enoughToFilter() {
		return true;
	}
}
