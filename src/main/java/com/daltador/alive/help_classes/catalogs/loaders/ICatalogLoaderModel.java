package com.daltador.alive.help_classes.catalogs.loaders;

import com.daltador.alive.hellpal.IProcessActionCallback;

/**
 * взаимодействие с моделью
 */
public interface ICatalogLoaderModel {

    /**
     * получить сформированную модель
     */
    IModelCatalogs getModel(IProcessActionCallback<IModelCatalogs> onLoadCallback);

    /**
     * загрузить модель
     */
    void load(IProcessActionCallback<IModelCatalogs> onLoadCallback);
}
