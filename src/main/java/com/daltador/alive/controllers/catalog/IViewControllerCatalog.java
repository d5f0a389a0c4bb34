/*
 * Narrows IViewControllerBase to ICatalogModel models, adding no members of its own.
 */
package com.daltador.alive.controllers.catalog;

import com.daltador.alive.ui.view_controller.IViewControllerBase;

public interface IViewControllerCatalog extends IViewControllerBase<ICatalogModel> {
}
