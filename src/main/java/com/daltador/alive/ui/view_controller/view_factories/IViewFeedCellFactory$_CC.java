package com.daltador.alive.ui.view_controller.view_factories;

import android.view.ViewGroup;

import com.daltador.alive.models.IFeedEntry;
import com.daltador.alive.models.IModelBase;
import com.daltador.alive.ui.view_controller.IViewControllerBase;

/**
 * Static forwarders from base-typed calls to the feed factory's narrowed methods.
 */
public final class IViewFeedCellFactory$_CC {
    public static IViewControllerBase $default$create(IViewFeedCellFactory factory, ViewGroup parent, int viewType) {
        return factory.create(parent, viewType);
    }

    public static int $default$getViewType(IViewFeedCellFactory factory, IModelBase feedEntry) {
        // Throws ClassCastException if feedEntry is not an IFeedEntry.
        return factory.getViewType((IFeedEntry) feedEntry);
    }
}
