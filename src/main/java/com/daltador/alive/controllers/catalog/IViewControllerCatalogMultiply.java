/*
 * Narrows IViewControllerBase to ICatalogModel models, adding no members of its own.
 */
package com.daltador.alive.controllers.catalog;

import com.daltador.alive.ui.view_controller.IViewControllerBase;

public interface IViewControllerCatalogMultiply extends IViewControllerBase<ICatalogModel> {

}
