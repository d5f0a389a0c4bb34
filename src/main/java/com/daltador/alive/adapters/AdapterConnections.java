/*
 * Backs a ListView with ModelConnectedPlace rows, each showing a country flag, a name and a
 * description. Each row view owns a ControllerConnection stored in its tag, so a recycled view
 * keeps its looked-up controls and only rebinds the model. Items arrive either as ready models or
 * as raw Connection objects wrapped with the session user, and getSourceItems maps them back. In
 * edit mode each row gets a delete button that removes its item unless it is the last one.
 */
package com.daltador.alive.adapters;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.controllers.IViewConnection;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.Connection;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.models.ModelConnectedPlace;

import java.util.ArrayList;
import java.util.List;

public class AdapterConnections extends BaseAdapter {

    private Context _context;
    private LayoutInflater _inflater;
    /**
     * getItems returns this list itself, so changes made through it skip notifyDataSetChanged;
     * each setItems call replaces it with a new list.
     */
    private List<ModelConnectedPlace> _items = new ArrayList<>();
    /**
     * Fixed at construction; each row view reads it once, when its controls load.
     */
    private final boolean _isEditMode;

    public AdapterConnections(Context context) {
        this(context, false);
    }

    public AdapterConnections(Context context, boolean isEditMode) {
        _context = context;
        _inflater = LayoutInflater.from(context);
        _isEditMode = isEditMode;
    }

    public void addItem(ModelConnectedPlace connection) {
        _items.add(connection);
        notifyDataSetChanged();
    }

    private void removeItem(ModelConnectedPlace connection) {
        _items.remove(connection);
        notifyDataSetChanged();
    }

    public List<ModelConnectedPlace> getItems() {
        return _items;
    }

    /**
     * Builds a new list in the current row order, holding each model's source Connection.
     */
    public List<Connection> getSourceItems() {
        List<Connection> data = new ArrayList<>(_items.size());
        for (ModelConnectedPlace model: _items) {
            data.add(model.getSource());
        }
        return data;
    }

    /**
     * Wraps every Connection in a model bound to the session user, then swaps in the whole list
     * and refreshes once.
     */
    public void setItems(IHPAccountEnvironment sessionUser, List<Connection> items) {
        List<ModelConnectedPlace> models = new ArrayList<>(items.size());
        for (Connection item : items) {
            models.add(new ModelConnectedPlace(sessionUser, item));
        }
        _items = models;
        notifyDataSetChanged();
    }

    /**
     * Copies the argument, so later changes to the caller's list do not reach the rows.
     */
    public void setItems(List<ModelConnectedPlace> items) {
        _items = new ArrayList<>(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return _items.size();
    }

    @Override
    public ModelConnectedPlace getItem(int position) {
        // A position at or past the end returns null instead of throwing; a negative position
        // still throws from List.get.
        return position < _items.size() ? _items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so every id after a removed item shifts down by one.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ControllerConnection controller;

        ModelConnectedPlace itemData = getItem(position);

        // A null view means there is nothing to recycle, so a new controller inflates the row and
        // is kept as its tag; otherwise that earlier controller is reused.
        if (view == null) {
            controller = new ControllerConnection();
            view = controller.getView();
            view.setTag(controller);
        } else {
            controller = (ControllerConnection) view.getTag();
        }

        controller.setModel(itemData);

        return view;
    }

    /**
     * Merges by equals: the first matching model takes the new data through its own update method,
     * and with no match the argument is appended. Either way the list refreshes once.
     */
    public void update(ModelConnectedPlace connection){
        boolean bWasFound = false;

        for (ModelConnectedPlace modelConnectedPlace : _items) {
            if (modelConnectedPlace.equals(connection)) {
                bWasFound = true;
                modelConnectedPlace.update(connection);
                break;
            }
        }

        if(!bWasFound) {
            _items.add(connection);
        }

        notifyDataSetChanged();
    }

    /**
     * Inner class so it can use the adapter's inflater, edit flag, count and removal. One instance
     * lives per row view and is rebound to whichever model that row shows.
     */
    public class ControllerConnection implements View.OnClickListener, IViewConnection {
        private ModelConnectedPlace _model;
        private View _view;

        private View _btnDelete;
        private TextView _txtValueLeft;
        private TextView _txtValueRight;

        private ImageView _imgValueLeft;

        public View getView() {
            if (_view == null) {
                // Inflated once per controller with no parent; the ListView attaches the returned
                // view itself.
                _view = _inflater.inflate(R.layout.layout_settings_value_connection, null);
                loadControls();
            }
            return _view;
        }

        public ModelConnectedPlace getModel() {
            return _model;
        }

        public void setModel(ModelConnectedPlace data) {
            _model = data;

            // Flag, name and description are all set on each bind, so nothing from the previous
            // model stays on a recycled row.
            data.bindCountryFlag(_imgValueLeft);
            _txtValueLeft.setText(data.getName());
            _txtValueRight.setText(data.getDescription());
        }

        private void loadControls() {
            View leftView = _view.findViewById(R.id.valueLeft);
            _imgValueLeft = leftView.findViewById(R.id.imgValue);
            _txtValueLeft = leftView.findViewById(R.id.txtValue);
            _txtValueRight = _view.findViewById(R.id.txtValueRight);

            _btnDelete = _view.findViewById(R.id.btnDelete);

            // Only edit mode wires the delete button; outside it the button is GONE and cannot be
            // clicked.
            if (_isEditMode) {
                _btnDelete.setOnClickListener(this);
            } else {
                _btnDelete.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View view) {
            int viewId = view.getId();

            if (viewId == _btnDelete.getId()) {
                // Keeps at least one item: with a single row left, the tap shows a toast instead
                // of removing it.
                if (getCount() == 1) {
                    ContextHelper.makeToast(_context, ContextHelper.getString(R.string.you_cant_remove_last_item), Toast.LENGTH_SHORT).show();
                } else {
                    removeItem(_model);
                }
            }
        }

        @Override
        public void onIconChanged(BitmapDrawable icon) {
            // A null icon leaves the current image in place.
            if(icon != null) {
                _imgValueLeft.setImageDrawable(icon);
            }
        }
    }
}
