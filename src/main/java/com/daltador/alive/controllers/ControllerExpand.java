/*
 * Shows one tappable row from the control_palsexpand layout and reports each tap on its whole view
 * to an optional listener, passing whatever model the row holds at that moment.
 */
package com.daltador.alive.controllers;

import android.content.Context;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.common.controllers.ControllerAdvanced;
import com.daltador.alive.common.controllers.IControllerPrototype;
import com.daltador.alive.models.AdvancedModelExpand;

public class ControllerExpand extends ControllerAdvanced<AdvancedModelExpand> {


    public interface IControllerExpandListener {

        void onExpandClicked(AdvancedModelExpand item);
    }

    private IControllerExpandListener _listener;

    public ControllerExpand(Context context) {
        super(context, R.layout.control_palsexpand);
    }

    public ControllerExpand setListener(IControllerExpandListener listener) {
        _listener = listener;
        return this;
    }


    @Override
    protected void initControls() {
        getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until a listener is set, and _model is read at click time, so
                // the listener gets the item bound most recently.
                if (_listener != null) {
                    _listener.onExpandClicked(_model);
                }
            }
        });
    }

    @Override
    public IControllerPrototype createInstance() {
        // The copy gets the same context and listener, so every instance made this way reports
        // taps to one shared handler.
        ControllerExpand controller = new ControllerExpand(_context);
        controller.setListener(_listener);
        return controller;
    }
}
