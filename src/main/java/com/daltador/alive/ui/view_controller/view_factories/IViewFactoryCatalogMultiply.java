/*
 * Fixes the factory's types to catalog models and IViewControllerCatalogMultiply controllers,
 * adding no methods.
 */
package com.daltador.alive.ui.view_controller.view_factories;

import com.daltador.alive.controllers.catalog.ICatalogModel;
import com.daltador.alive.controllers.catalog.IViewControllerCatalogMultiply;

public interface IViewFactoryCatalogMultiply extends IViewFactoryBase<IViewControllerCatalogMultiply, ICatalogModel> {
}
