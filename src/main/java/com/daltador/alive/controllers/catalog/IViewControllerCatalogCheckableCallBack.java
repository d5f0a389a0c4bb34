/*
 * Adds queries for a row's checked state and whether more rows may be selected.
 */
package com.daltador.alive.controllers.catalog;

public interface IViewControllerCatalogCheckableCallBack extends IViewControllerCatalogCallBack {
	
	boolean isSelected(ICatalogModel item);

	boolean canSelect();
}
