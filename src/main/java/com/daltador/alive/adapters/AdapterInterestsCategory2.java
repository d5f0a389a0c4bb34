/*
 * Catalog adapter over a BaseService loader and a view factory; it inherits everything except
 * isSectionFirstPosition, which answers true.
 */
package com.daltador.alive.adapters;

import com.daltador.alive.help_classes.refactor.BaseService;
import com.daltador.alive.ui.view_controller.view_factories.IViewFactoryCatalog;

public class AdapterInterestsCategory2 extends AbstractAdapterCatalog2 {

    public AdapterInterestsCategory2(BaseService catalogLoader, IViewFactoryCatalog viewCatalogFactory) {
        super(catalogLoader, viewCatalogFactory);
    }

    @Override
    protected boolean isSectionFirstPosition() {
        return true;
    }
}
