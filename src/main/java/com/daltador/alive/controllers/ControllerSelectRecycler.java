/*
 * A catalog list built on ControllerCheckableRecycler that hands the base an empty set, the value
 * 1 and null. Its adapter uses a ViewFactoryCatalog bound to this controller, so item choices come
 * back to onChooseCatalogItem, which forwards each chosen catalog item to an optional callback.
 */
package com.daltador.alive.controllers;

import com.daltador.alive.adapters.AdapterSimpleCategory2;
import com.daltador.alive.controllers.catalog.ICatalogModel;
import com.daltador.alive.help_classes.refactor.BaseService;
import com.daltador.alive.ui.view_controller.view_factories.ViewFactoryCatalog;

import java.util.HashSet;

public class ControllerSelectRecycler extends ControllerCheckableRecycler {
    private IControllerSelectRecyclerCallBack _callBack;
    ControllerSelectRecycler(BaseService service, IControllerSelectRecyclerCallBack callBack) {
        super(service, new HashSet<>(), 1, null);
        _callBack = callBack;
    }

    @Override
    protected AdapterSimpleCategory2 createAdapter(BaseService service) {
        return new AdapterSimpleCategory2(service, new ViewFactoryCatalog(this));
    }

    @Override
    public void onChooseCatalogItem(ICatalogModel catalogModel) {
        // With no callback a choice is silently ignored.
        if (_callBack != null){
            _callBack.onSelectItem(catalogModel);
        }
    }

    public interface IControllerSelectRecyclerCallBack{
        void onSelectItem(ICatalogModel catalogModel);
    }
}
