/*
 * Concrete subclass of AbstractAdapterCatalog2 that only forwards a BaseService and a catalog view
 * factory to its base constructor.
 */
package com.daltador.alive.adapters;

import com.daltador.alive.help_classes.refactor.BaseService;
import com.daltador.alive.ui.view_controller.view_factories.IViewFactoryCatalog;

public class AdapterSimpleCategory2 extends AbstractAdapterCatalog2 {
    public AdapterSimpleCategory2(BaseService loaderModel,  IViewFactoryCatalog viewFactoryCatalog) {
        super(loaderModel, viewFactoryCatalog);
    }

}
