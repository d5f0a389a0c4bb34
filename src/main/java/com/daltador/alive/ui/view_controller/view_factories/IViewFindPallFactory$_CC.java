package com.daltador.alive.ui.view_controller.view_factories;

import android.view.ViewGroup;

import com.daltador.alive.models.IModelBase;
import com.daltador.alive.servers.chat.chat_container.IFindPalModel;
import com.daltador.alive.ui.view_controller.IViewControllerBase;

/**
 * Static forwarders from base-typed calls to the find-pal factory's narrowed methods.
 */
public final class IViewFindPallFactory$_CC {
    public static IViewControllerBase $default$create(IViewFindPallFactory factory, ViewGroup parent, int viewType) {
        return factory.create(parent, viewType);
    }

    public static int $default$getViewType(IViewFindPallFactory factory, IModelBase entry) {
        // Throws ClassCastException if entry is not an IFindPalModel.
        return factory.getViewType((IFindPalModel) entry);
    }
}
