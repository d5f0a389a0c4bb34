/*
 * Wraps a settings row whose active part is the inner txtButton text view. Style, text colour,
 * text and clicks are applied to that view, while visibility and enable state go through the base,
 * with enable also applied to the text view.
 */
package com.daltador.alive.controllers;

import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;

public class ControllerSettingsBtn extends ControllerSettingsBase {
    private TextView _txtButton;

    public ControllerSettingsBtn(View view) {
        super(view);
        init();
    }

    private void init() {
        _txtButton = (TextView) _view.findViewById(R.id.txtButton);
    }

    public void setButtonStyle(int resourceIdDrawable) {
        _txtButton.setBackgroundResource(resourceIdDrawable);
    }

    public void setTextColor(int color) {
        _txtButton.setTextColor(color);
    }

    public void setButtonText(String text) {
        _txtButton.setText(text);
    }

    public void setButtonVisibility(boolean visible) {
        setVisibility(visible);
    }

    /**
     * Attaches the listener to the text view rather than passing it to the base implementation.
     */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        _txtButton.setOnClickListener(listener);
    }

    @Override
    public void setEnable(boolean enable) {
        super.setEnable(enable);
        _txtButton.setEnabled(enable);
    }
}
