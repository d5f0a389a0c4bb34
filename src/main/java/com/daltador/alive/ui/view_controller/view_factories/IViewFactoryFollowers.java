/*
 * Follower list factory that narrows create and getViewType to follower types. It also hands out
 * the follower callback and the account environment.
 */
package com.daltador.alive.ui.view_controller.view_factories;

import android.view.ViewGroup;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.models.IModelBase;
import com.daltador.alive.models.moment.IFollowerModel;
import com.daltador.alive.ui.view_controller.IViewControllerBase;
import com.daltador.alive.ui.view_controller.ViewControllerFollowerItem;

public interface IViewFactoryFollowers extends IViewFactoryBase<IViewFollowerItem, IFollowerModel> {
    ViewControllerFollowerItem.IViewFollowerCallback getCallback();

    IHPAccountEnvironment getEnvironment();

    IViewFollowerItem create(ViewGroup parent, int viewType);

    int getViewType(IFollowerModel modelPreviewMessage);

    static IViewControllerBase defaultCreate(IViewFactoryFollowers factory, ViewGroup parent, int viewType) {
        return factory.create(parent, viewType);
    }

    /**
     * Casts to IFollowerModel, so passing another non-null model type throws ClassCastException.
     * defaultCreate returns the controller as the raw base type.
     */
    static int defaultGetViewType(IViewFactoryFollowers factory, IModelBase entry) {
        return factory.getViewType((IFollowerModel) entry);
    }
}
