/*
 * Base for catalog item models that pair an item with a locale and an image binder. The binder is
 * built once in the constructor from the file name of the item's image URI, looked up under the
 * flags assets folder; a null item gets the shared EMPTY binder instead. Views are bound through
 * that binder.
 */
package com.daltador.alive.models;

import android.widget.ImageView;

import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.servers.AppServices;
import com.daltador.alive.ui.view_controller.view_context.ViewCatalogsImageBinder;

import org.apache.commons.io.FilenameUtils;

public abstract class ModelCatalogBase<T extends ICatalogItem> {
    private final ViewCatalogsImageBinder _imageBinder;
    private final String _locale;
    private T _item;

    /**
     * The locale is assigned before getImageUri runs, because that call reads it to decide whether
     * to take the China image variant.
     */
    ModelCatalogBase(T item, String locale) {
        _item = item;
        _locale = locale;
        if (item != null) {
            String uri = getImageUri(item);
            _imageBinder = new ViewCatalogsImageBinder("assets://flags/" + FilenameUtils.getName(uri), "");
        } else {
            _imageBinder = ViewCatalogsImageBinder.EMPTY;
        }
    }

    public String getLocale() {
        return _locale;
    }

    private String getImageUri(T item) {
        boolean isChina = HPLanguageHelper.isChinaByLanguage(AppServices.getEndpointId(), getLocale());

        return item.getImage(isChina);
    }

    T getItem() {
        return _item;
    }

    void bindView(ImageView view) {
        _imageBinder.setView(view);
        _imageBinder.bind();
    }

    public void compareAndResetView(ImageView view) {
        _imageBinder.compareAndResetView(view);
    }
}
