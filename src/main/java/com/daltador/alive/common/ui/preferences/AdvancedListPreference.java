/*
 * Shrinks the title and summary text of a list preference row and ellipsizes both at the end,
 * applied to each row view the base class inflates.
 */
package com.daltador.alive.common.ui.preferences;

import android.content.Context;
import android.preference.ListPreference;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class AdvancedListPreference extends ListPreference {
	public AdvancedListPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AdvancedListPreference(Context context) {
		super(context);
	}

	@Override
	protected View onCreateView(ViewGroup parent) {
		View view = super.onCreateView(parent);

		TextView titleTextView = (TextView) view.findViewById(android.R.id.title);
		// The size is read in pixels and written back in pixels, so a 40px title becomes 40 × 0.7
		// = 28px.
		titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextView.getTextSize() * 0.7f);
		titleTextView.setEllipsize(TextUtils.TruncateAt.END);

		TextView summaryTextView = (TextView) view.findViewById(android.R.id.summary);
		// The summary is scaled from the title's already reduced size, so that 28px title gives
		// the summary 28 × 0.9 = 25.2px.
		summaryTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextView.getTextSize() * 0.9f);
		summaryTextView.setEllipsize(TextUtils.TruncateAt.END);

		return view;
	}
}
