/*
 * Base for moment content models: it holds the account environment and the view context through
 * which a model reaches its attached view. Subclasses call getView at the moment they need it and
 * null-check the result, because no view may be attached.
 */
package com.daltador.alive.models.moment;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.servers.AppServices;
import com.daltador.alive.servers.IAppRemoteConfigService;
import com.daltador.alive.ui.view_controller.moment.IViewMomentContent;
import com.daltador.alive.ui.view_controller.view_context.ViewModelContext;

@SuppressWarnings("WeakerAccess")
public class ModelMomentDataBase<V extends ViewModelContext<T>, T extends IViewMomentContent> {

    private V _viewContext;
    private final IHPAccountEnvironment _environment;

    ModelMomentDataBase(IHPAccountEnvironment environment, V viewContext) {
        _viewContext = viewContext;
        _environment = environment;
    }

    public void setView(T view) {
        // Attaching goes through the view context, so the model never keeps its own reference to
        // the view.
        _viewContext.set(view);
    }

    public void compareAndResetView(T view) {
        _viewContext.compareAndReset(view);
    }

    T getView() {
        // May return null when no view is attached; every caller in these models checks for that
        // before use.
        return _viewContext.get();
    }

    V getViewContext() {
        return _viewContext;
    }

    protected IAppRemoteConfigService getRemoteConfigService() {
        return AppServices.getRemoteConfigService();
    }

    public IHPAccountEnvironment getEnvironment() {
        return _environment;
    }
}
