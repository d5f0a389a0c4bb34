/*
 * Callback told which catalog item was chosen, through onChooseCatalogItem.
 */
package com.daltador.alive.controllers.catalog;

public interface IViewControllerCatalogCallBack {

	void onChooseCatalogItem(ICatalogModel item);
}
