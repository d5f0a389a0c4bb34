/*
 * Builds mention row controllers for a view type and exposes the click callback and account
 * environment they need; getViewType picks the type for each model.
 */
package com.daltador.alive.ui.view_controller.mentions;

import android.view.ViewGroup;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.ui.view_controller.view_factories.IViewFactoryBase;

interface IViewFactoryMentions extends IViewFactoryBase<IViewMentionItem, IMentionModel> {
    IViewMentionItem create(ViewGroup parent, int viewType);

    ViewControllerMentionItem.IViewMentionCallback getCallback();

    IHPAccountEnvironment getEnvironment();

    int getViewType(IMentionModel entry);
}
