/*
 * Read-only list of catalog items plus a check for having none.
 */
package com.daltador.alive.help_classes.catalogs.loaders;

import com.daltador.alive.controllers.catalog.ICatalogModel;

import java.util.List;

public interface IModelCatalogs {

    List<ICatalogModel> getItems();

    boolean isEmpty();
}
