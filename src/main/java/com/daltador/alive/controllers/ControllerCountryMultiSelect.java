/*
 * Wraps one inflated row (icon, name and checkbox) of a multi-select country list. Rows are
 * reused: setModel rebinds the row to another country, first letting the previous model reset the
 * image view, then filling in the name, image and checked state. The checkbox is hidden on
 * unselected rows once the selection limit is reached, so only rows already selected can still be
 * toggled.
 */
package com.daltador.alive.controllers;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.multiselect.IMultiSelectModel;
import com.daltador.alive.adapters.multiselect.MultiSelectController;
import com.daltador.alive.models.ModelCountry;

/**
 * Multi select list item
 */
public class ControllerCountryMultiSelect extends MultiSelectController implements IViewCountry {

    private ImageView _image;
    private TextView _txt;
    private CheckBox _chk;
    private Context _context;
    private ModelCountry _model;
    private View _view;

    public ControllerCountryMultiSelect(Context context) {
        _context = context;
        _view = LayoutInflater.from(_context).inflate(R.layout.control_icontext_check,null);
        _image = (ImageView) _view.findViewById(R.id.imgValue);
        _txt = (TextView) _view.findViewById(R.id.txtValue);
        _chk =(CheckBox) _view.findViewById(R.id.chkValue);
        // This controller receives every checked change, including those caused by setChecked in
        // setModel and switchSelection.
        _chk.setOnCheckedChangeListener(this);
    }

    @Override
    public View getView() {
        return _view;
    }

    @Override
    public void setModel(IMultiSelectModel model, boolean isSelected, boolean isMaxCountSelected) {
        // Skipped on the first bind, when no model is set yet; afterwards the old model is given
        // the shared image view before the row switches to a new country.
        if(_model!=null){
            _model.compareAndResetView(_image);
        }
        _model = (ModelCountry)model;

        _txt.setText(_model.getName());
        _model.bindImage(_image);

        // Setting the checked state here fires the listener registered in the constructor.
        _chk.setChecked(isSelected);
        // Example: isSelected=false and isMaxCountSelected=true gives false, so the box is GONE; a
        // selected row keeps its box even at the limit so it can be unchecked.
        showCheck(isSelected || !isMaxCountSelected);
    }

    private void showCheck(boolean isShow) {
        int visibility = isShow ? View.VISIBLE : View.GONE;
        // Visibility is only written when it actually changes.
        if (_chk.getVisibility() != visibility) _chk.setVisibility(visibility);
    }

    @Override
    public IMultiSelectModel getModel() {
        return _model;
    }

    @Override
    public void switchSelection() {
        // Toggles through setChecked rather than the model, so the checkbox listener handles the
        // change.
        _chk.setChecked(!_chk.isChecked());
    }


    @Override
    public void onIconChanged(BitmapDrawable iconBitmap) {
        //update view after load bitmap
        if(iconBitmap!=null)
        {
            _image.setImageDrawable(iconBitmap);
        }

    }
}
