/*
 * Inflates a layout and binds a typed model to it for subclasses. The constructor inflates the
 * view and then calls loadControls followed by initControls. setModel wraps each model change
 * between two hooks.
 */
package com.daltador.alive.controllers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.daltador.alive.common.models.AdvancedModel;

public class ControllerAdvancedModelBase<T extends AdvancedModel>
{
    protected final View _view;
    public View getView()
    {return _view;}

    protected Context _context;
    protected LayoutInflater _inflater;

    protected T _model;
    protected int _positionInList;

    public ControllerAdvancedModelBase(Context context, int layoutId)
    {
        _context = context;
        _inflater = LayoutInflater.from(_context);
        _view = _inflater.inflate(layoutId, null);

        // These overrides run from the base constructor, so a subclass's own fields are not yet
        // initialized when they execute.
        loadControls();
        initControls();
    }

    protected void initControls()
    {

    }

    protected void loadControls()
    {

    }

    public void setModel(T model,int positionInList)
    {
        // beforeSetModel receives the previous model, which is null on the first call, and
        // afterSetModel receives the new one.
        beforeSetModel(_model);
        _model = model;
        _positionInList = positionInList;
        afterSetModel(_model);
    }

    protected void beforeSetModel(T model)
    { }

    protected void afterSetModel(T model)
    { }
}
