/*
 * Shows a list of values in a settings row by turning each adapter item into a view and stacking
 * them in a vertical panel. Any data-set change from the adapter rebuilds the whole panel. The
 * editable flag and its click listener are read at rebuild time, so setEditable triggers a rebuild
 * to apply them. The add button comes from a view stub that is inflated the first time anything
 * touches it.
 */
package com.daltador.alive.controllers;

import android.database.DataSetObserver;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewStub;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.daltador.alive.R;

public class ControllerSettingsValuesList extends ControllerSettingsBase {
    private LinearLayout _pnlValues;
    private ControllerSettingsViewTextHeader _txtHeader;
    private BaseAdapter _adapter;

    private ViewStub _stubViewEdit;
    private ControllerSettingsBtn _btnAdd;

    private boolean _isEditable;
    private View.OnClickListener _onViewClickListener;

    public ControllerSettingsViewTextHeader getTxtHeader(){
        if(_txtHeader == null) _txtHeader = new ControllerSettingsViewTextHeader(_view);
        return _txtHeader;
    }
    public ControllerSettingsBtn getBtnAdd(){
        // The stub can be inflated only once, so the button controller is cached; both add-button
        // setters go through here and show the button.
        if(_btnAdd == null) _btnAdd = new ControllerSettingsBtn(_stubViewEdit.inflate());
        return _btnAdd;
    }

    public ControllerSettingsValuesList(View view){
        super(view);

        init();
    }

    /**
     * Asking the adapter to notify its observers rebuilds the rows, which attaches the new
     * listener; before an adapter is set, the values are just stored for later.
     */
    public void setEditable(boolean isEditable, View.OnClickListener onClickListener){
        _isEditable = isEditable;
        _onViewClickListener = onClickListener;

        if (_adapter != null) _adapter.notifyDataSetChanged();
    }

    private void init(){
        _pnlValues = (LinearLayout)_view.findViewById(R.id.pnlValues);
        _stubViewEdit = (ViewStub)_view.findViewById(R.id.stubViewEdit);
    }

    public void setTextHeader(String str){ getTxtHeader().setText(str); }
    /**
     * Registers an observer that rebuilds rows on every change, then builds them once right away.
     * A null adapter throws here.
     */
    public void setAdapter(BaseAdapter adapter){
        _adapter = adapter;
        _adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();

                updateListValues();
            }
        });

        updateListValues();
    }

    /**
     * Every row is created fresh from the adapter, with no recycled view and no parent. For
     * example, an adapter with three items produces three new child views each time this runs.
     * Listeners are attached only while the list is editable.
     */
    private void updateListValues(){
        _pnlValues.removeAllViews();
        for(int i = 0; i < _adapter.getCount(); i++){
            View v = _adapter.getView(i, null, null);

            if(_isEditable) v.setOnClickListener(_onViewClickListener);

            _pnlValues.addView(v);
        }
    }
    public void setAddItemListener(View.OnClickListener clickListener){ getBtnAdd().setOnClickListener(clickListener); }
    public void setAddButtonText(String btnText){ getBtnAdd().setButtonText(btnText); }
    public void setTypefaceTextHeader(Typeface typeFace){ getTxtHeader().setTypeFace(typeFace); }

}
