/*
 * Drives a multi-select list row that shows a language's icon, name and a checkbox. The
 * constructor inflates the row and registers this controller, through its MultiSelectController
 * base, as the checkbox's change listener. setModel swaps in the new language, sets the check
 * state and decides whether the checkbox is shown. switchSelection toggles it.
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
import com.daltador.alive.common.controllers.IViewLanguage;
import com.daltador.alive.models.ModelLanguage;

public class ControllerLanguageMultiSelect extends MultiSelectController implements IViewLanguage {
    private Context _context;
    private View _view;
    private ModelLanguage _model;

    private ImageView _image;
    private TextView _txt;
    private CheckBox _chk;

    public ControllerLanguageMultiSelect(Context context) {
        _context = context;
        _view = LayoutInflater.from(context).inflate(R.layout.control_icontext_check, null);
        _image = _view.findViewById(R.id.imgValue);
        _txt = _view.findViewById(R.id.txtValue);
        _chk = _view.findViewById(R.id.chkValue);
        // Because the listener is set here, setChecked in setModel and in switchSelection also
        // reaches it whenever the state actually changes.
        _chk.setOnCheckedChangeListener(this);
    }

    @Override
    public View getView() {
        return _view;
    }

    @Override
    public void setModel(IMultiSelectModel model, boolean isCheck, boolean isSelectLimit) {
        if (_model != null) {
            _model.compareAndResetView(_image);
        }
        // The model must be a non-null ModelLanguage, or the cast or getName throws.
        _model = (ModelLanguage) model;
        _txt.setText(_model.getName());
        _model.bindImage(_image);

        _chk.setChecked(isCheck);

        // Checked rows always show the box, and unchecked ones lose it only at the limit: isCheck
        // false with isSelectLimit true gives GONE.
        boolean isVisible = isCheck || !isSelectLimit;
        showCheck(isVisible);
    }

    private void showCheck(boolean isVisible) {
        int visibility;
        if (isVisible) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }

        if (_chk.getVisibility() != visibility) {
            _chk.setVisibility(visibility);
        }
    }

    @Override
    public IMultiSelectModel getModel() {
        return _model;
    }

    @Override
    public void switchSelection() {
        _chk.setChecked(!_chk.isChecked());
    }
}
