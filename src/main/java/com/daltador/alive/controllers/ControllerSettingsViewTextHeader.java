package com.daltador.alive.controllers;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;

/**
 * Wraps the header TextView of a settings row, found by R.id.txtHeader unless another id is given.
 */
public class ControllerSettingsViewTextHeader extends ControllerSettingsBase {
    private TextView _txtHeader;

    public ControllerSettingsViewTextHeader(View view) {
        this(view, R.id.txtHeader);
    }

    public ControllerSettingsViewTextHeader(View view, int textViewId) {
        super(view);

        View txtHeader = _view.findViewById(textViewId);
        // A header included on its own may be the TextView itself.
        if (txtHeader == null && _view instanceof TextView) {
            txtHeader = _view;
        }
        _txtHeader = (TextView) txtHeader;
    }

    public TextView getTextView() {
        return _txtHeader;
    }

    public void setText(CharSequence str) {
        _txtHeader.setText(str);
    }

    public void setTextColor(int color) {
        _txtHeader.setTextColor(color);
    }

    public void setTypeFace(Typeface typeFace) {
        _txtHeader.setTypeface(typeFace);
    }

    public void setTypefaceTextHeader(Typeface typeFace) {
        setTypeFace(typeFace);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        _txtHeader.setOnClickListener(listener);
    }
}
