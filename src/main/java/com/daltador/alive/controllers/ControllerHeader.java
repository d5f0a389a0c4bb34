/*
 * Inflates the header layout, binds its one text view, and on each model set shows the model's
 * text over the model's colour as background; createInstance makes a fresh controller with the
 * same context.
 */
package com.daltador.alive.controllers;

import android.content.Context;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.controllers.ControllerAdvanced;
import com.daltador.alive.common.controllers.IControllerPrototype;
import com.daltador.alive.models.AdvancedModelHeader;

public class ControllerHeader extends ControllerAdvanced<AdvancedModelHeader> {
    private TextView _txtHeader;

    public ControllerHeader(Context context) {
        super(context, R.layout.layout_header);
    }

    @Override
    protected void loadControls() {
        _txtHeader = (TextView) getView().findViewById(R.id.txtHeader);
    }

    @Override
    protected void afterSetModel(AdvancedModelHeader model) {
        // Text and colour are both reapplied on every model set, so a reused controller never
        // keeps the previous model's look.
        _txtHeader.setText(model.getText());
        _txtHeader.setBackgroundColor(model.getColor());
    }


    @Override
    public IControllerPrototype createInstance() {
        return new ControllerHeader(_context);
    }
}
