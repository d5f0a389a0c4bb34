/*
 * Generic view factory: getViewType maps a model to an int, and create builds a controller for
 * such an int under a parent.
 */
package com.daltador.alive.ui.view_controller.view_factories;

import android.view.ViewGroup;

import com.daltador.alive.models.IModelBase;
import com.daltador.alive.ui.view_controller.IViewControllerBase;

public interface IViewFactoryBase<TView extends IViewControllerBase, TModel extends IModelBase> {
    TView create(ViewGroup parent, int viewType);
    int getViewType(TModel model);
}
