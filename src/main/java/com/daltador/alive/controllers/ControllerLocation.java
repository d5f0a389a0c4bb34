/*
 * Shows a geographic place as a list item with a title and an optional second line, built on
 * ControllerAdvanced over the layout_li_location layout. loadControls finds both text views and
 * makes the whole row report clicks to this controller. afterSetModel fills the texts from the
 * wrapped ModelGeoPlace. createInstance produces a fresh controller with the same context,
 * environment and listener; in this code the environment is only stored and passed on.
 */
package com.daltador.alive.controllers;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.controllers.ControllerAdvanced;
import com.daltador.alive.common.controllers.IControllerPrototype;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.models.AdvancedModelLocation;
import com.daltador.alive.models.geo_location.ModelGeoPlace;

public class ControllerLocation extends ControllerAdvanced<AdvancedModelLocation> implements View.OnClickListener {
    private TextView _txtFirst;
    private TextView _txtSecond;
    private IHPAccountEnvironment _environment;
    private IControllerLocationListener _listener;

    public ControllerLocation(Context context, IHPAccountEnvironment environment) {
        super(context, R.layout.layout_li_location);

        _environment = environment;
    }

    public ControllerLocation setListener(IControllerLocationListener listener) {
        _listener = listener;
        return this;
    }

    @Override
    protected void loadControls() {
        super.loadControls();

        _txtFirst = getView().findViewById(R.id.txtFirst);
        _txtSecond = getView().findViewById(R.id.txtSecond);
        // The click handler is always set, so the row stays clickable even with no listener, and
        // such clicks do nothing.
        getView().setOnClickListener(this);
    }

    @Override
    protected void afterSetModel(AdvancedModelLocation advancedModel) {
        super.afterSetModel(advancedModel);

        ModelGeoPlace geoPlaceModel = advancedModel.getModel();

        _txtFirst.setText(geoPlaceModel.getTitle());

        String secondary = geoPlaceModel.getSecondaryText();

        // TextUtils.isEmpty treats null and "" alike; the line is then cleared and set to GONE, so
        // it takes no space.
        if (TextUtils.isEmpty(secondary)) {
            _txtSecond.setText("");
            _txtSecond.setVisibility(View.GONE);
        } else {
            _txtSecond.setText(secondary);
            _txtSecond.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public IControllerPrototype createInstance() {
        // The copy shares the listener instance but holds its own reference, so a later
        // setListener on one does not affect the other.
        ControllerLocation controllerLocation = new ControllerLocation(_context, _environment);
        controllerLocation.setListener(_listener);

        return controllerLocation;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == getView().getId()) {
            if (_listener != null) {
                _listener.onClick(getModel());
            }
        }
    }

    public interface IControllerLocationListener {
        void onClick(AdvancedModelLocation advancedModel);
    }

}
