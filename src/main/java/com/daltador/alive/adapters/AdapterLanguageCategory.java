/*
 * Connects a catalog loader model and a catalog view factory to the shared catalog adapter base,
 * and turns section decoration off by returning no decorator.
 */
package com.daltador.alive.adapters;

import com.daltador.alive.adapters.decorators.RecyclerSectionItemDecoration;
import com.daltador.alive.help_classes.catalogs.loaders.ICatalogLoaderModel;
import com.daltador.alive.ui.view_controller.view_factories.IViewFactoryCatalog;

public class AdapterLanguageCategory extends AbstractAdapterCatalog {

	public AdapterLanguageCategory(ICatalogLoaderModel dataSource, IViewFactoryCatalog viewFactoryCatalog) {
		super(dataSource, viewFactoryCatalog);
	}

	@Override
	public RecyclerSectionItemDecoration getSectionDecorator() {
		return null;
	}
}
