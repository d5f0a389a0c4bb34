/*
 * Contract for a controller that owns a View, binds a TModel to it and receives lists of update
 * payloads.
 */
package com.daltador.alive.ui.view_controller;

import android.view.View;

import com.daltador.alive.models.IModelBase;

import java.util.List;

public interface IViewControllerBase<TModel extends IModelBase> {
        View getView();

        void setModel(final TModel object);

        void receivePayloads(final List<Object> messages);
}
