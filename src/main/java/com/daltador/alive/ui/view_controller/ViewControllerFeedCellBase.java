/*
 * Feed cells keep the factory that builds them, and that factory also supplies the cell's
 * callback. Both constructors go through setViewFactory, so the factory's callback is set as soon
 * as a cell exists.
 */
package com.daltador.alive.ui.view_controller;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.models.IModelBase;
import com.daltador.alive.ui.view_controller.view_factories.IViewFeedCellFactory;

public abstract class ViewControllerFeedCellBase<TModel extends IModelBase> extends ViewControllerBase<TModel> {

    public void setVisibility(int visibility) {
        getView().setVisibility(visibility);
    }

    ViewControllerFeedCellBase(Context context, View view, IViewFeedCellFactory viewFactory) {
        super(context, view);
        setViewFactory(viewFactory);
    }

    ViewControllerFeedCellBase(ViewGroup parent, int layoutId, IViewFeedCellFactory viewFactory) {
        super(parent, layoutId);
        setViewFactory(viewFactory);
    }

    private IViewFeedCellFactory _viewFactory;

    IViewFeedCellFactory getViewFactory() {
        return _viewFactory;
    }

    /**
     * A null factory is stored as null, but the callback already set is left in place.
     */
    public void setViewFactory(IViewFeedCellFactory viewFactory) {
        _viewFactory = viewFactory;

        // установка каллбека
        if (viewFactory != null)
            setCallback(viewFactory.getCallback());
    }

    /**
     * A boxed Integer 1, so receivers must compare it with equals rather than ==.
     */
    public static final Object PAYLOAD_TIME = 1;
}
