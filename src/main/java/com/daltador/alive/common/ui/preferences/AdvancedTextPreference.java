/*
 * Shows a plain preference row with a shrunk title and summary and a value text placed in the
 * row's widget frame. The value may be set before or after the view exists: setTextValue stores it
 * in _value and, once a view is built, writes it straight into _txtValue, while onCreateView
 * copies any stored _value into the TextView it creates.
 */
package com.daltador.alive.common.ui.preferences;

import android.content.Context;
import android.preference.Preference;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AdvancedTextPreference extends Preference {
	/**
	 * Scale factors: the title takes CoefficientTitle of its own size, and the summary and value
	 * text take CoefficientSummary of the already reduced title.
	 */
	public static final float CoefficientTitle = 0.7f;
	public static final float CoefficientSummary = 0.9f;
	/**
	 * Set on each onCreateView; null until the first view is built.
	 */
	private LinearLayout _widgetFrameLayout;
	private TextView _txtValue;
	private String _value;

	public AdvancedTextPreference(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public AdvancedTextPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AdvancedTextPreference(Context context) {
		super(context);
	}

	@Override
	protected View onCreateView(ViewGroup parent) {
		View view = super.onCreateView(parent);

		TextView titleTextView = (TextView) view.findViewById(android.R.id.title);
		titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextView.getTextSize() * CoefficientTitle);
		titleTextView.setEllipsize(TextUtils.TruncateAt.END);

		TextView summaryTextView = (TextView) view.findViewById(android.R.id.summary);
		summaryTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextView.getTextSize() * CoefficientSummary);
		summaryTextView.setEllipsize(TextUtils.TruncateAt.END);

		// The cast assumes the inflated layout's widget_frame is a LinearLayout.
		_widgetFrameLayout = (LinearLayout) view.findViewById(android.R.id.widget_frame);
		_txtValue = new TextView(getContext());
		// The value text matches the summary size, for example 0.9 × 28px = 25.2px under a 28px
		// title, and takes the title's color.
		_txtValue.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextView.getTextSize() * CoefficientSummary);
		_txtValue.setTextColor(titleTextView.getCurrentTextColor());
		_txtValue.setTypeface(_txtValue.getTypeface());
		_txtValue.setGravity(Gravity.CENTER_VERTICAL);
		_txtValue.setMaxLines(2);
		_txtValue.setEllipsize(TextUtils.TruncateAt.END);
		// Wraps its width and fills the frame's height, so the centre-vertical gravity lines the
		// value up with the middle of the row.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
		_widgetFrameLayout.addView(_txtValue, layoutParams);
		// Made visible so the added value text shows whatever visibility the layout gave the
		// frame.
		_widgetFrameLayout.setVisibility(View.VISIBLE);
		
		// A null or empty stored value leaves the new TextView with no text.
		if (!TextUtils.isEmpty(_value))
			_txtValue.setText(_value);

		return view;
	}

	public void setTextValue(String value) {
		_value = value;
		// Before the first onCreateView, _txtValue is null, so the value is only stored and
		// appears when the view is built.
		if (_txtValue != null)
			_txtValue.setText(_value);
	}
}
