/*
 * Drives a bottom-sheet layout where the user picks a country and types a short description of a
 * connected place. The constructor inflates the layout and wires the clicks and the text field,
 * and a ViewControllerPicker shows the chosen country. Each time a country arrives through
 * updateView or getModel(item), a fresh model is built from the current description text and that
 * country and kept as the current model. Clicks on the main row and on the select and cancel
 * buttons go to the IConnectedPlaces callback, which decides what happens next.
 */
package com.daltador.alive.ui.view.complete_profile.inner_view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.daltador.alive.R;
import com.daltador.alive.models.ModelCountry;
import com.daltador.alive.ui.view.complete_profile.IModelConnectedPlaces;
import com.daltador.alive.ui.view.complete_profile.IVCSelectItem;
import com.daltador.alive.ui.view.complete_profile.ModelConnectedPlaces;
import com.daltador.alive.ui.view.complete_profile.ViewControllerPicker;

public class ViewControllerConnectedPlaces implements IViewControllerDialogPicker<IModelConnectedPlaces>, View.OnClickListener {

    private static final String TYPE = "CONNECTED_PLACES";
    private final View _rootView;
    private final IConnectedPlaces _callback;

    /**
     * Current model; null until a country is set through setModel, updateView or getModel(item),
     * and the select button stays disabled while it is null.
     */
    private IModelConnectedPlaces _connectedPlaces;
    private EditText _editDescription;
    private ViewControllerPicker _picker;
    /**
     * Character cap for the description, enforced by the LengthFilter in initPanel; typed or
     * pasted text past 50 characters is dropped.
     */
    private static final int MAX_LENGTH_DESCRIPTION = 50;

    public ViewControllerConnectedPlaces(Context context, IConnectedPlaces callback) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent, so the caller must place getView() in its own container.
        _rootView = inflater.inflate(R.layout.fragment_bottom_sheet_add_places, null);
        _callback = callback;
        initPanel(_rootView);
    }

    private void initPanel(View rootView) {
        // The picker gets no callback; the owner pushes each selection in through updateView.
        _picker = new ViewControllerPicker(TYPE, rootView, null);

        rootView.findViewById(R.id.rLMainView).setOnClickListener(this);
        View pnlAddButtons = rootView.findViewById(R.id.pnlConnectionButtons);
        View btnSelected = pnlAddButtons.findViewById(R.id.btnSelect);
        btnSelected.setOnClickListener(this);
        pnlAddButtons.findViewById(R.id.btnCancel).setOnClickListener(this);
        _editDescription = rootView.findViewById(R.id.editDescription);
        _editDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Select is enabled only with a non-empty description and a chosen place, e.g.
                // clearing the text disables it even after a country is picked.
                btnSelected.setEnabled(s.length() > 0 && _connectedPlaces != null);
            }
        });
        InputFilter[] filters = {new InputFilter.LengthFilter(MAX_LENGTH_DESCRIPTION)};
        _editDescription.setFilters(filters);

        if (_connectedPlaces != null) {
            updateView(_connectedPlaces.getModel());
        }
    }

    public View getView() {
        return _rootView;
    }

    @Override
    public IModelConnectedPlaces getModel(IVCSelectItem model) {
        // The cast means only ModelCountry items are accepted; any other IVCSelectItem throws
        // ClassCastException.
        ModelCountry item = (ModelCountry) model;
        return _connectedPlaces = new ModelConnectedPlaces(_editDescription.getText().toString(), item);
    }

    @Override
    public void updateView(IVCSelectItem model) {
        // Pairs the chosen country with whatever description is typed right now; text typed later
        // is not in this model until it is rebuilt.
        _connectedPlaces = new ModelConnectedPlaces(_editDescription.getText().toString(), (ModelCountry) model);
        _picker.updateView(model);
    }

    @Override
    public void onClick(View v) {
        // Routes by view id: the main row opens the list, select confirms, cancel closes, and any
        // other id is ignored.
        if (v.getId() == R.id.rLMainView) {
            _callback.showList();
        } else if (v.getId() == R.id.btnSelect) {
            _callback.selectPlace();
        } else if (v.getId() == R.id.btnCancel) {
            _callback.closeDialog();
        }
    }

    @Override
    public void setModel(IModelConnectedPlaces connectedPlacesModel) {
        _connectedPlaces = connectedPlacesModel;
    }

    @Override
    public IModelConnectedPlaces getModel() {
        return _connectedPlaces;
    }

    @Override
    public int getLayout() {
        // Returns the id of the container view inside the inflated layout.
        return R.id.llAddPlacesLayout;
    }

    /**
     * Reads the live text, which can differ from the description stored in the current model.
     */
    public String getDescription() {
        return _editDescription.getText().toString();
    }

    public interface IConnectedPlaces {
        void showList();

        void selectPlace();

        void closeDialog();
    }
}
