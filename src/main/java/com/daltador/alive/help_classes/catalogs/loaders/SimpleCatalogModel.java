/*
 * Fixed-list implementation of IModelCatalogs that keeps items of one concrete catalog type as a
 * list typed ICatalogModel.
 */
package com.daltador.alive.help_classes.catalogs.loaders;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.controllers.catalog.ICatalogModel;

import java.util.List;

/**
 * простая модель
 */
public class SimpleCatalogModel<T extends ICatalogModel> implements IModelCatalogs {

    private List<ICatalogModel> _items;

    public SimpleCatalogModel(final List<T> items) {
        // Mapping with identity turns List<T> into List<ICatalogModel>, which a plain assignment
        // of generic lists does not allow.
        _items = Functions.map(items, arg -> arg);
    }

    @Override
    public List<ICatalogModel> getItems() {
        return _items;
    }

    @Override
    public boolean isEmpty() {
        return Functions.isEmpty(_items);
    }
}
