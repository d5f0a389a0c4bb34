/*
 * Fixes the factory's types to catalog models and IViewControllerCatalog controllers, adding no
 * methods.
 */
package com.daltador.alive.ui.view_controller.view_factories;

import com.daltador.alive.controllers.catalog.ICatalogModel;
import com.daltador.alive.controllers.catalog.IViewControllerCatalog;

public interface IViewFactoryCatalog extends IViewFactoryBase<IViewControllerCatalog, ICatalogModel>{
}
