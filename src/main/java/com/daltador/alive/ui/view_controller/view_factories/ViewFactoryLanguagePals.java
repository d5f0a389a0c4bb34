/*
 * Builds a ViewUserProxy row for each item and attaches the shared callback to it. There is only
 * one view type, so create ignores viewType.
 */
package com.daltador.alive.ui.view_controller.view_factories;

import android.view.ViewGroup;

import com.daltador.alive.models.user_proxy.AdvancedModelUserProxy;
import com.daltador.alive.ui.view_controller.ViewUserProxy;

public class ViewFactoryLanguagePals implements IViewFactoryBase<ViewUserProxy, AdvancedModelUserProxy> {

    private ViewUserProxy.IUserProxyCallback _callback;

    public ViewFactoryLanguagePals(ViewUserProxy.IUserProxyCallback callback) {
        _callback = callback;
    }

    @Override
    public ViewUserProxy create(ViewGroup parent, int viewType) {
        ViewUserProxy viewUserProxy = new ViewUserProxy(parent);
        viewUserProxy.setCallback(_callback);
        return viewUserProxy;
    }

    @Override
    public int getViewType(AdvancedModelUserProxy advancedModelUserProxy) {
        //todo think use AdvancedModelUserProxy or not
        return 0;
    }
}
