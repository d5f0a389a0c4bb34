/*
 * Gives a switch preference row the same reduced, end-ellipsized title and summary as the other
 * preference rows here, while leaving the switch widget in place.
 */
package com.daltador.alive.common.ui.preferences;

import android.content.Context;
import android.preference.SwitchPreference;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class AdvancedSwitchPreference extends SwitchPreference {
	public AdvancedSwitchPreference(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public AdvancedSwitchPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AdvancedSwitchPreference(Context context) {
		super(context);
	}

	@Override
	protected View onCreateView(ViewGroup parent) {
		// The title and summary are found by the platform ids; if the inflated layout lacked
		// either, the calls below would throw a NullPointerException.
		View view = super.onCreateView(parent);

		TextView titleTextView = (TextView) view.findViewById(android.R.id.title);
		// A 50px title drops to 50 × 0.7 = 35px.
		titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextView.getTextSize() * 0.7f);
		titleTextView.setEllipsize(TextUtils.TruncateAt.END);

		TextView summaryTextView = (TextView) view.findViewById(android.R.id.summary);
		// The summary scales from the 35px title, so it ends at 31.5px rather than 0.9 of its own
		// size.
		summaryTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextView.getTextSize() * 0.9f);
		summaryTextView.setEllipsize(TextUtils.TruncateAt.END);

		return view;
	}
}
