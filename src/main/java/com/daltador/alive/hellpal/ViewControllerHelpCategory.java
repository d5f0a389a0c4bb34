/*
 * Binds a help category to a list row. The row shows an image only for root categories, along with
 * the title and the description. A click anywhere on the row passes the bound model to the catalog
 * callback. The callback is kept in a field, so setCallback can replace it later.
 */
package com.daltador.alive.hellpal;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.controllers.catalog.ICatalogModel;
import com.daltador.alive.controllers.catalog.IViewControllerCatalog;
import com.daltador.alive.controllers.catalog.IViewControllerCatalogCallBack;
import com.daltador.alive.controllers.catalog.ViewControllerCatalog;
import com.daltador.alive.help_classes.UILHelper;

public class ViewControllerHelpCategory extends ViewControllerCatalog implements View.OnClickListener, IViewControllerCatalog {

    private ImageView _imgCategory;
    private TextView _txtTitle;
    private TextView _txtSubTitle;

    private IViewControllerCatalogCallBack _callback;

    public ViewControllerHelpCategory(Context context, View view, IViewControllerCatalogCallBack callback) {

        super(context, view, callback);

        // Kept here as well as in the base, so setCallback can replace it and onClick uses the
        // current one.
        _callback = callback;
    }

    @Override
    protected void loadControls(View view) {

        _imgCategory = view.findViewById(R.id.imgCategory);
        _txtTitle = view.findViewById(R.id.txtTitle);
        _txtSubTitle = view.findViewById(R.id.txtSubTitle);
    }

    @Override
    protected void initControls(View view) {

        // The whole row is the click target.
        getView().setOnClickListener(this);
    }

    @Override
    public void setModel(ICatalogModel model) {

        super.setModel(model);

        // Assumes the model is a ModelHelpCategory; any other type throws ClassCastException.
        ModelHelpCategory modelCategory = (ModelHelpCategory) model;

        // Hidden for subcategories on every bind, so a reused row does not keep a root category's
        // image.
        _imgCategory.setVisibility(modelCategory.isRootCategory() ? View.VISIBLE : View.GONE);

        if(modelCategory.isRootCategory()) {

            UILHelper.displayImage(modelCategory.getImageUrl(), _imgCategory);
        }

        _txtTitle.setText(modelCategory.getTitle());
        _txtSubTitle.setText(modelCategory.getDescription());
    }

    @Override
    public void onClick(View v) {

        // With no callback set, clicks are ignored.
        if (_callback != null)
            _callback.onChooseCatalogItem(getModel());
    }

    @Override
    public void setCallback(Object callback) {

        _callback = (IViewControllerCatalogCallBack) callback;
    }
}
