/*
 * Renders one text button from an AdvancedModelButton and passes clicks, with the bound model, to
 * a listener. Fixed top and bottom padding are given at construction and carried over to prototype
 * copies.
 */
package com.daltador.alive.controllers;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.controllers.ControllerAdvanced;
import com.daltador.alive.common.controllers.IControllerPrototype;
import com.daltador.alive.models.AdvancedModelButton;

public class ControllerButton extends ControllerAdvanced<AdvancedModelButton> {
    private IControllerButtonListener _listener;
    private TextView _button;
    private int _topPadding;
    private int _bottomPadding;

    public ControllerButton(Context context, int topPadding, int bottomPadding) {
        super(context, R.layout.layout_li_button);
        _topPadding = topPadding;
        _bottomPadding = bottomPadding;
    }

    /**
     * Returns this so a call can be chained onto the constructor.
     */
    public ControllerButton setListener(IControllerButtonListener listener) {
        _listener = listener;
        return this;
    }

    @Override
    protected void loadControls() {
        super.loadControls();
        _button = (TextView) getView().findViewById(R.id.btnView);
    }

    @Override
    protected void afterSetModel(AdvancedModelButton model) {
        super.afterSetModel(model);
        // A resource id of 0 means none, and the view keeps whatever background it already has.
        if (model.getBackgroundResource() != 0) {
            _button.setBackgroundResource(model.getBackgroundResource());
        }
        _button.setText(model.getText());
    }

    @Override
    protected void initControls() {
        super.initControls();
        // Padding goes on the root view, with left and right set to 0.
        _view.setPadding(0, _topPadding, 0, _bottomPadding);
        _button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener and _model are read at click time, so a later setListener or rebind
                // takes effect without re-registering.
                if (_listener != null) {
                    _listener.onClick(_model);
                }
            }
        });
    }

    @Override
    public IControllerPrototype createInstance() {
        // Copies the padding and the listener so clones built from this prototype look and behave
        // the same.
        ControllerButton controller = new ControllerButton(_context, _topPadding, _bottomPadding);
        controller.setListener(_listener);
        return controller;
    }

    public interface IControllerButtonListener {
        void onClick(AdvancedModelButton model);
    }
}
