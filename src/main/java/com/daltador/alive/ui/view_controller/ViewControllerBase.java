package com.daltador.alive.ui.view_controller;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.models.IModelBase;

import java.util.List;

/**
 * Base of the list row controllers: owns one view, looks up and sets up its controls once at
 * construction (loadControls, then initControls), and keeps the bound model and a callback.
 */
public abstract class ViewControllerBase<TModel extends IModelBase> implements IViewControllerBase<TModel> {

    private final Context _context;
    private final View _view;
    private TModel _model;
    private Object _callback;

    public ViewControllerBase(Context context, View view) {
        _context = context;
        _view = view;

        loadControls(view);
        initControls(view);
    }

    /**
     * Inflates the layout against the parent without attaching it; the list attaches the row.
     */
    public ViewControllerBase(ViewGroup parent, int layoutId) {
        this(parent.getContext(), LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    protected void loadControls(View view) {
    }

    protected void initControls(View view) {
    }

    @Override
    public View getView() {
        return _view;
    }

    public Context getContext() {
        return _context;
    }

    public TModel getModel() {
        return _model;
    }

    /**
     * beforeSetModel receives the model being replaced, afterSetModel the new one.
     */
    @Override
    public void setModel(TModel model) {
        beforeSetModel(_model);
        _model = model;
        afterSetModel(model);
    }

    protected void beforeSetModel(TModel oldModel) {
    }

    protected void afterSetModel(TModel newModel) {
    }

    /**
     * Partial updates are ignored unless a subclass handles them.
     */
    @Override
    public void receivePayloads(List<Object> payloads) {
    }

    public Object getCallback() {
        return _callback;
    }

    public void setCallback(Object callback) {
        _callback = callback;
    }
}
