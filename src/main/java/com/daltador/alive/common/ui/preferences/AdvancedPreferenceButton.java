/*
 * Turns a checkbox preference into a plain, button-like row. The title and summary are shrunk and
 * ellipsized as in the other preference rows here, and the container holding the checkbox is taken
 * out of the row, so no widget shows at its side.
 */
package com.daltador.alive.common.ui.preferences;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class AdvancedPreferenceButton extends CheckBoxPreference {
	public AdvancedPreferenceButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public AdvancedPreferenceButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AdvancedPreferenceButton(Context context) {
		super(context);
	}

	@Override
	protected View onCreateView(ViewGroup parent) {
		View view = super.onCreateView(parent);

		TextView titleTextView = (TextView) view.findViewById(android.R.id.title);
		titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextView.getTextSize() * 0.7f);
		titleTextView.setEllipsize(TextUtils.TruncateAt.END);

		TextView summaryTextView = (TextView) view.findViewById(android.R.id.summary);
		// As with the title, the 0.9 factor applies to the reduced title, so the summary ends at
		// 0.63 of the original title size.
		summaryTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextView.getTextSize() * 0.9f);
		summaryTextView.setEllipsize(TextUtils.TruncateAt.END);
		
		// If the inflated layout has no checkbox, the row is returned with only the text changes.
		View checkBox = view.findViewById(android.R.id.checkbox);
		if(checkBox != null) {
			// The checkbox's parent is removed rather than the checkbox itself, so its whole frame
			// goes; the cast assumes the row's root is a ViewGroup.
			View par = (View) checkBox.getParent();
			((ViewGroup)view).removeView(par);
		}

		return view;
	}
}
