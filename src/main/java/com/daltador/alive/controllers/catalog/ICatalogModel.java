package com.daltador.alive.controllers.catalog;

import android.widget.ImageView;

import com.daltador.alive.models.IModelBase;

/**
 * Item shown in catalog lists such as countries, languages and interests.
 */
public interface ICatalogModel extends IModelBase {

    String getName();

    String getUID();

    boolean isDefault();

    /**
     * Identity check for list diffing, separate from content equality.
     */
    boolean areItemsTheSame(ICatalogModel item);

    void bindImage(ImageView imageView);

    /**
     * Receives the catalog item the user picked; usable wherever a catalog row callback is taken.
     */
    interface ICatalogClickListener extends IViewControllerCatalogCallBack {
        void selectCatalogModel(ICatalogModel model);

        @Override
        default void onChooseCatalogItem(ICatalogModel item) {
            selectCatalogModel(item);
        }
    }
}
