/*
 * Holds a settings row with two header and value pairs, each with its own text, color, gravity and
 * click listener. The two headers are created lazily: the first from the default header view, the
 * second bound to the txtHeader2 id. The value TextViews are found once in the constructor. Two
 * untyped value slots let callers keep any object with the row, separate from the text it shows.
 */
package com.daltador.alive.controllers;

import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.entities.Common;

public class ControllerSettingsLeftRightValues extends ControllerSettingsBase {
    private TextView _txtValue;
    private TextView _txtValue2;
    private Object _value;
    private Object _value2;
    private Common.EGender _gender;

    private ControllerSettingsViewTextHeader _txtHeader;
    public ControllerSettingsViewTextHeader getTxtHeader() {
        if (_txtHeader ==null){
            _txtHeader = new ControllerSettingsViewTextHeader(_view);
        }
        return _txtHeader;
    }

    private ControllerSettingsViewTextHeader _txtHeader2;
    public ControllerSettingsViewTextHeader getTxtHeader2() {
        if (_txtHeader2 ==null){
            // Unlike getTxtHeader, this passes an explicit id, so the second header binds to
            // txtHeader2 rather than the default header view.
            _txtHeader2 = new ControllerSettingsViewTextHeader(_view, R.id.txtHeader2);
        }
        return _txtHeader2;
    }

    public ControllerSettingsLeftRightValues(View view) {
        super(view);
        init();
    }

    private void init() {
        _txtValue = (TextView)_view.findViewById(R.id.txtValue);
        _txtValue2 = (TextView)_view.findViewById(R.id.txtValue2);
    }

    public void setTextHeader(String textHeader) {
        getTxtHeader().setText(textHeader);
    }

    public void setTextHeaderColor(int color) {
        getTxtHeader().setTextColor(color);
    }

    public void setTextValueColor(int color) {
        _txtValue.setTextColor(color);
    }

    public void setTextValue(String textValue) {
        _txtValue.setText(textValue);
    }

    public void setTextHeader2(String textHeader) {
        getTxtHeader2().setText(textHeader);
    }

    public void setTextHeader2Color(int color) {
        getTxtHeader2().setTextColor(color);
    }

    public void setTextValue2Color(int color) {
        _txtValue2.setTextColor(color);
    }

    public void setTextValue2(String textValue) {
        _txtValue2.setText(textValue);
    }

    public void setTextValueClickListener(View.OnClickListener clickListener) {
        _txtValue.setOnClickListener(clickListener);
    }

    public void setTextValue2ClickListener(View.OnClickListener clickListener) {
        _txtValue2.setOnClickListener(clickListener);
    }

    @Override
    public void setEnable(boolean isEnable) {
        // Base handling runs first, then both value texts follow the same state, so disabled
        // values stop taking taps from their click listeners.
        super.setEnable(isEnable);
        _txtValue.setEnabled(isEnable);
        _txtValue2.setEnabled(isEnable);
    }

    /**
     * _value and _value2 are only stored and returned; they never change the text shown in
     * _txtValue or _txtValue2.
     */
    public Object getValue() {
        return _value;
    }

    public void setValue(Object value) {
        _value = value;
    }

    public Object getValue2() {
        return _value2;
    }

    public void setValue2(Object value2) {
        _value2 = value2;
    }

    public void setTxtValueGravity(int gravity) {
        // Gravity applies to each value text on its own, so the two sides can be aligned
        // differently.
        _txtValue.setGravity(gravity);
    }

    public void setTxtValue2Gravity(int gravity) {
        _txtValue2.setGravity(gravity);
    }
}
