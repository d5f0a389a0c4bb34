/*
 * Catalog adapter built from a catalog loader and a view factory; all behaviour is inherited
 * except the isSectionFirstPosition hook, which answers true.
 */
package com.daltador.alive.adapters;

import com.daltador.alive.help_classes.catalogs.loaders.ICatalogLoaderModel;
import com.daltador.alive.ui.view_controller.view_factories.IViewFactoryCatalog;

public class AdapterInterestsCategory extends AbstractAdapterCatalog {

    public AdapterInterestsCategory(ICatalogLoaderModel catalogLoader, IViewFactoryCatalog viewCatalogFactory) {
        super(catalogLoader, viewCatalogFactory);
    }

    @Override
    protected boolean isSectionFirstPosition() {
        return true;
    }
}
