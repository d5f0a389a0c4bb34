/*
 * Connects a BaseService data source and a catalog view factory to the second catalog adapter
 * base, and supplies no section decorator, so rows get no section decoration.
 */
package com.daltador.alive.adapters;

import com.daltador.alive.adapters.decorators.RecyclerSectionItemDecoration;
import com.daltador.alive.help_classes.refactor.BaseService;
import com.daltador.alive.ui.view_controller.view_factories.IViewFactoryCatalog;

public class AdapterLanguageCategory2 extends AbstractAdapterCatalog2 {

	public AdapterLanguageCategory2(BaseService dataSource, IViewFactoryCatalog viewFactoryCatalog) {
		super(dataSource, viewFactoryCatalog);
	}

	@Override
	public RecyclerSectionItemDecoration getSectionDecorator() {
		return null;
	}
}
