/*
 * Multi-select row for a ModelInterest: a text and a checkbox, with the icon hidden. The
 * controller listens to its own checkbox. setModel sets the text and check state and hides the
 * checkbox on unselected rows once the maximum selection count is reached, so no further item can
 * be ticked there.
 */
package com.daltador.alive.controllers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.multiselect.IMultiSelectModel;
import com.daltador.alive.adapters.multiselect.MultiSelectController;
import com.daltador.alive.models.ModelInterest;

public class ControllerInterestMultiSelect extends MultiSelectController {
    private Context _context;
    private View _view;

    private ModelInterest _model;
    private ImageView _image;
    private TextView _txt;
    private CheckBox _chk;

    public ControllerInterestMultiSelect(Context context) {
        _context = context;
        _view = LayoutInflater.from(_context).inflate(R.layout.control_icontext_check, null);
        _image = _view.findViewById(R.id.imgValue);
        _txt = _view.findViewById(R.id.txtValue);
        _chk = _view.findViewById(R.id.chkValue);

        _image.setVisibility(View.GONE);

        _chk.setOnCheckedChangeListener(this);
    }

    @Override
    public View getView() { return _view; }

    @Override
    public IMultiSelectModel getModel() {
        // Returns null even after setModel; the stored model is not exposed through this method.
        return null;
    }

    @Override
    public void setModel(IMultiSelectModel model, boolean isSelected, boolean isMaxCountSelected) {
        // The model must be a ModelInterest or the cast throws; a null model fails at getName.
        _model = (ModelInterest) model;
        _txt.setText(_model.getName());
        // The change listener from the constructor is still attached, so this call reaches it
        // whenever the state differs.
        _chk.setChecked(isSelected);

        // Selected: shown; unselected with the maximum not reached: shown; unselected with the
        // maximum reached: hidden.
        showCheck(isSelected || !isMaxCountSelected);
    }

    private void showCheck(boolean isShow) {
        int visibility = isShow ? View.VISIBLE : View.GONE;
        // Visibility is only written when it changes.
        if(_chk.getVisibility() != visibility) _chk.setVisibility(visibility);
    }

    @Override
    public void switchSelection() {
        // Toggles through setChecked, so the change listener runs for it.
        _chk.setChecked(!_chk.isChecked());
    }
}
