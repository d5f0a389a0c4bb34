package com.daltador.alive.ui.view_controller.view_factories;

import android.view.ViewGroup;

import com.daltador.alive.models.IModelBase;
import com.daltador.alive.models.moment.IFollowerModel;
import com.daltador.alive.ui.view_controller.IViewControllerBase;

/**
 * Static forwarders from base-typed calls to the follower factory's narrowed methods.
 */
public final class IViewFactoryFollowers$_CC {
    public static IViewControllerBase $default$create(IViewFactoryFollowers factory, ViewGroup parent, int viewType) {
        return factory.create(parent, viewType);
    }

    /**
     * Throws ClassCastException if entry is not an IFollowerModel.
     */
    public static int $default$getViewType(IViewFactoryFollowers factory, IModelBase entry) {
        return factory.getViewType((IFollowerModel) entry);
    }
}
