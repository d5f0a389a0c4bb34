/*
 * Builds the view wrapper for a given parent and view type.
 */
package com.daltador.alive.adapters.simpleinterface;

import android.view.ViewGroup;

public interface IFactory<TModel extends IModel<TModel>, TView extends IView<TModel>> {

    TView getView(ViewGroup parent, int viewType);
}
