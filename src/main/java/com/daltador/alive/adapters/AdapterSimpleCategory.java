/*
 * Concrete catalog adapter that adds no behavior of its own. It exposes three of
 * AbstractAdapterCatalog's constructors: a loader model with a data-request callback and a view
 * factory, a loader model with a view factory, or a view factory only.
 */
package com.daltador.alive.adapters;

import com.daltador.alive.hellpal.IProcessActionCallback;
import com.daltador.alive.help_classes.catalogs.loaders.ICatalogLoaderModel;
import com.daltador.alive.help_classes.catalogs.loaders.IModelCatalogs;
import com.daltador.alive.ui.view_controller.view_factories.IViewFactoryCatalog;

public class AdapterSimpleCategory extends AbstractAdapterCatalog {
    public AdapterSimpleCategory(ICatalogLoaderModel loaderModel, IProcessActionCallback<IModelCatalogs> onRequestDataCallback, IViewFactoryCatalog viewFactoryCatalog) {
        super(loaderModel, onRequestDataCallback, viewFactoryCatalog);
    }

    public AdapterSimpleCategory(ICatalogLoaderModel loaderModel, IViewFactoryCatalog viewFactoryCatalog) {
        super(loaderModel, viewFactoryCatalog);
    }

    public AdapterSimpleCategory(IViewFactoryCatalog viewFactoryCatalog){super(viewFactoryCatalog);}
}
