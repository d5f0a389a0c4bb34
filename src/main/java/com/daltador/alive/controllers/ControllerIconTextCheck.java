/*
 * Inflates a row holding an icon, a text and a checkbox, and stores itself as the root view's tag
 * so holders of the view can reach it. Chainable setters write straight into the child views. A
 * click anywhere on the row flips the checkbox; the checkbox's change callback then passes this
 * controller and the new state to an optional listener. The constructor must find the child views
 * before wiring listeners, because the wiring uses them.
 */
package com.daltador.alive.controllers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;

public class ControllerIconTextCheck implements CheckBox.OnCheckedChangeListener, View.OnClickListener {
    public ControllerIconTextCheck(Context context) {
        // Inflated without a parent, so the root's layout params only apply once a caller adds the
        // view to a container.
        _view = LayoutInflater.from(context).inflate(R.layout.control_icontext_check, null);
        // Any code that holds only the row view can get this controller back through the view tag.
        _view.setTag(this);

        loadControls();
        initControls();
    }

    private final View _view;
    public View getView() { return _view; }

    private void loadControls() {
        _image = _view.findViewById(R.id.imgValue);
        _txt = _view.findViewById(R.id.txtValue);
        _chk = _view.findViewById(R.id.chkValue);
    }

    private void initControls() {
        _view.setOnClickListener(this);
        _chk.setOnCheckedChangeListener(this);
    }

    private ImageView _image;
    private TextView _txt;
    private CheckBox _chk;

    // data
    private Object _tag;
    private IControllerCheckListener _listener;

    // methods
    public ControllerIconTextCheck setTag(Object value) {
        // This value is separate from the view's own tag, which holds the controller; getTag
        // returns this value, not the view tag.
        _tag = value;
        return this;
    }

    public ControllerIconTextCheck setText( String value) {
        _txt.setText(value);
        return this;
    }

    public ControllerIconTextCheck setIcon(int value) {
        _image.setImageResource(value);
        return this;
    }

    public ControllerIconTextCheck setImageScalteType(ImageView.ScaleType value) {
        _image.setScaleType(value);
        return this;
    }

    public ControllerIconTextCheck setImagePadding(int value) {
        _image.setPadding(value, value, value, value);
        return this;
    }

    public ControllerIconTextCheck setChecked(boolean value) {
        // CompoundButton only notifies when the state really changes, so setting the current value
        // again does not reach the listener, while a real change made in code does.
        _chk.setChecked(value);
        return this;
    }

    public ControllerIconTextCheck setListener(IControllerCheckListener value) {
        _listener = value;
        return this;
    }

    public Object getTag() {
        return _tag;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // With no listener set, state changes are kept by the checkbox but reported to no one.
        if(_listener != null)
            _listener.onCheckedChanged(this, isChecked);
    }

    @Override
    public void onClick(View v) {
        // Only the row view registers this click listener, so in practice the ids match and each
        // click toggles the box, which then goes through onCheckedChanged.
        if(_view.getId() == v.getId())
            _chk.setChecked(!_chk.isChecked());
    }

    public boolean isChecked() {
        return _chk.isChecked();
    }

    // inner
    public interface IControllerCheckListener {
        void onCheckedChanged(ControllerIconTextCheck control, boolean isChecked);
    }
}
