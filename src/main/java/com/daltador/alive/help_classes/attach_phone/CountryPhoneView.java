/*
 * Wraps a country-selection row made of a header text and a value panel that shows either a view
 * supplied by the caller or a hint. The hint depends on the separate phone-code field passed in:
 * if that field has text, the row says the code is wrong, otherwise it asks the user to select a
 * country. The tag on the root view is cleared whenever the hint is shown.
 */
package com.daltador.alive.help_classes.attach_phone;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.ContextHelper;

public class CountryPhoneView {
    private View _view;
    private TextView _txtCountryHeader;
    private LinearLayout _pnlCountryValue;
    private final EditText _txtPhoneCode;
    private TextView _txtCountryHint;

    public CountryPhoneView(View view, EditText txtPhoneCode) {
        _view = view;
        _txtPhoneCode = txtPhoneCode;
        _txtCountryHeader = (TextView) view.findViewById(R.id.txtCountryHeader);
        _txtCountryHint = (TextView) _view.findViewById(R.id.txtCountryHint);
        _pnlCountryValue = (LinearLayout) _view.findViewById(R.id.pnlCountryValue);
    }

    public void setHeader(String header) {
        _txtCountryHeader.setText(header);
    }

    public void setTag(Object tag) {
        _view.setTag(tag);
    }

    public Object getTag() {
        return _view.getTag();
    }

    public void setCustomViewValue(View value) {
        if (value != null) {
            _pnlCountryValue.removeAllViews();
            _pnlCountryValue.addView(value, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            // The hint is detached once a custom view replaces it through removeAllViews, so it is
            // re-added only when it has no parent; adding it while still attached would throw.
            if(_txtCountryHint.getParent() == null) {
                _pnlCountryValue.removeAllViews();
                _pnlCountryValue.addView(_txtCountryHint, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }

            if(_txtPhoneCode.getText().length() > 0) {
                _txtCountryHint.setText(ContextHelper.getString(R.string.wrong_country_code));
                setTag(null);
            }
            else {
                _txtCountryHint.setText(ContextHelper.getString(R.string.select_country));
                setTag(null);
            }
        }
    }

    /**
     * Returns the panel's id; the panel is the same view that receives clicks set through
     * setOnClickListener.
     */
    public int getId() {
        return _pnlCountryValue.getId();
    }

    public void setOnClickListener(View.OnClickListener listener) {
        _pnlCountryValue.setOnClickListener(listener);
    }
}
