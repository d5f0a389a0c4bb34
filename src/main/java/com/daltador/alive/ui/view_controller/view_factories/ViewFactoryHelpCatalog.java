/*
 * Creates one help category check cell for every item and ignores viewType. It inflates the cell
 * layout and hands the view, its context and the shared callback to the controller.
 */
package com.daltador.alive.ui.view_controller.view_factories;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.controllers.catalog.ICatalogModel;
import com.daltador.alive.controllers.catalog.IViewControllerCatalog;
import com.daltador.alive.controllers.catalog.IViewControllerCatalogCallBack;
import com.daltador.alive.hellpal.ViewControllerHelpCategoryCheck;

public class ViewFactoryHelpCatalog implements IViewFactoryCatalog {

    private IViewControllerCatalogCallBack _callback;

    public ViewFactoryHelpCatalog(IViewControllerCatalogCallBack callback) {
        _callback = callback;
    }

    @Override
    public IViewControllerCatalog create(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // The parent supplies layout parameters, and attachToRoot is false so the list can attach
        // the row itself.
        View item = LayoutInflater.from(context).inflate(R.layout.layout_cell_help_category_check, parent, false);
        return new ViewControllerHelpCategoryCheck(context, item, _callback);
    }

    @Override
    public int getViewType(ICatalogModel model) {
        return model.getViewType();
    }
}
