/*
 * Base controller for one multi-select row: it binds the model and relays the row's checkbox
 * changes, tagged with the row position, to the adapter. Subclasses supply the view, the actual
 * binding and the toggling. The base class guards against reporting check changes that its own
 * code causes.
 */
package com.daltador.alive.adapters.multiselect;

import android.view.View;
import android.widget.CompoundButton;

public abstract class MultiSelectController implements CompoundButton.OnCheckedChangeListener {

    private IMultiSelectControllerListener _listener;
    private int _position;
    /**
     * True while binding or reverting, so onCheckedChanged ignores check changes made by code
     * rather than by the user.
     */
    private boolean _isInit;

    public abstract void setModel(IMultiSelectModel model, boolean isSelected, boolean isMaxSelected);
    public abstract IMultiSelectModel getModel();
    public abstract void switchSelection();
    public abstract View getView();

    public void setMultiSelectListener(IMultiSelectControllerListener listener) {
        this._listener = listener;
    }

    /**
     * The position is stored before the subclass binds, so any checkbox event fired during binding
     * is already suppressed by the guard.
     */
    public void setModel(IMultiSelectModel model, int position, boolean isSelected, boolean isMaxSelected) {
        this._position = position;
        this._isInit = true;
        this.setModel(model, isSelected, isMaxSelected);
        this._isInit = false;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (_isInit) return;
        if (_listener != null)
            if (!_listener.onSelectionChanged(_position, isChecked)) {
                _isInit = true;
                buttonView.setChecked(!isChecked);
                _isInit = false;
            }
    }
}
