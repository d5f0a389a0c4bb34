/*
 * Shows a list of context options in a view that is inflated on demand, and reports which option
 * was tapped. setItems stores an arbitrary mirror object alongside the items, and a tap returns
 * the tapped ModelDefault together with that object to the listener. getView must run before
 * setItems, because the adapter is created during inflation.
 */
package com.daltador.alive.controllers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterDefault;
import com.daltador.alive.models.ModelDefault;

import java.util.List;

public class ControllerContextDialog implements AdapterView.OnItemClickListener {

    public interface IControllerContextDialogListener {
        void onContextItemClicked(ModelDefault item, Object mirror);
    }

    private Context _context;
    private ListView _listOptions;
    private View _view;

    private AdapterDefault _adapter;

    private Object _mirror;
    private IControllerContextDialogListener _listener;

    public ControllerContextDialog(Context context) {
        super();
        _context = context;
    }

    public View getView() {
        if (_view == null) {
            _view = LayoutInflater.from(_context).inflate(R.layout.layout_context, null);
            loadControls();
            initControls();
        }
        return _view;
    }

    public void setListener(IControllerContextDialogListener listener) {
        _listener = listener;
    }

    private void initControls() {
        // The adapter is created here, once, and kept for setItems and onItemClick.
        _listOptions.setAdapter(_adapter = new AdapterDefault());
    }

    private void loadControls() {
        // getView returns the view already assigned, so this call does not inflate again.
        _listOptions = (ListView) getView().findViewById(R.id.listOptions);
        _listOptions.setOnItemClickListener(this);
    }

    public void setItems(List<ModelDefault> items, Object mirror) {
        // The mirror is handed back unchanged on each tap until the next setItems.
        _mirror = mirror;
        _adapter.setItems(items);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ModelDefault item = _adapter.getItem(position);
        if (_listener != null) {
            _listener.onContextItemClicked(item, _mirror);
        }
    }
}
