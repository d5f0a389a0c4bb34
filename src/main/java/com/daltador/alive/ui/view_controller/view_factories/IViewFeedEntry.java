/*
 * Feed cell controller that combines IViewControllerBase over IFeedEntry with IViewMomentUser. It
 * receives its factory and applies or clears an ongoing state for a model of type T.
 */
package com.daltador.alive.ui.view_controller.view_factories;

import com.daltador.alive.controllers.moments.IViewMomentUser;
import com.daltador.alive.models.IFeedEntry;
import com.daltador.alive.models.moment.PostOngoingState;
import com.daltador.alive.ui.view_controller.IViewControllerBase;

public interface IViewFeedEntry<T extends IFeedEntry> extends IViewControllerBase<IFeedEntry>, IViewMomentUser {

    void onReset();

    void setViewFactory(IViewFeedCellFactory factory);

    void applyOngoingState(T model, PostOngoingState state);

    void resetOngoingState();
}
