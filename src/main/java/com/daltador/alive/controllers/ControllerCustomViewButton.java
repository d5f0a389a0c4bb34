/*
 * Binds an AdvancedModelButton to a clickable view: the base controller inflates the layout,
 * loadControls finds the txt view and makes the whole root view clickable, and afterSetModel
 * copies the model's text into it. A click passes the current model to the listener.
 * createInstance makes a fresh copy with the same context, layout and listener.
 */
package com.daltador.alive.controllers;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.controllers.ControllerAdvanced;
import com.daltador.alive.common.controllers.IControllerPrototype;
import com.daltador.alive.models.AdvancedModelButton;

/**
 * Button listens onClick. Simple model with one property
 */
public class ControllerCustomViewButton extends ControllerAdvanced<AdvancedModelButton> implements View.OnClickListener{

    public interface IControllerButtonListener{
        void onClick(AdvancedModelButton model);
    }

    private IControllerButtonListener _listener;
    private TextView _txt;
    /**
     * Kept so createInstance can inflate the same layout again.
     */
    private int _layoutId;

    public ControllerCustomViewButton(Context context,int layoutId) {
        super(context,layoutId);
    _layoutId = layoutId;
}

    /**
     * Returns this so setting the listener can be chained after construction.
     */
    public ControllerCustomViewButton setListener(IControllerButtonListener listener){
        _listener = listener;
        return this;
    }

    @Override
    protected void loadControls() {
        super.loadControls();
        _txt = (TextView)getView().findViewById(R.id.txt);
        // The root view, not the text, is the click target.
        getView().setOnClickListener(this);
    }

    @Override
    protected void afterSetModel(AdvancedModelButton model) {
        super.afterSetModel(model);
        _txt.setText(model.getText());
    }

    @Override
    public IControllerPrototype createInstance() {
        ControllerCustomViewButton button = new ControllerCustomViewButton(_context,_layoutId);
        // The copy shares this listener but gets no model until one is set on it.
        button.setListener(_listener);
        return button;
    }

    @Override
    public void onClick(View v) {
        // Only clicks on the root view are forwarded; with no listener set the click is dropped.
        if(v.getId()==getView().getId()){
            if(_listener!=null)
            _listener.onClick(getModel());
        }
    }
}
