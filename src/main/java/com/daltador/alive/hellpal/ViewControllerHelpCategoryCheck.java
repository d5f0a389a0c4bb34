/*
 * Adds a check mark to the category row, shown only when the bound category is checked.
 */
package com.daltador.alive.hellpal;

import android.content.Context;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.controllers.catalog.ICatalogModel;
import com.daltador.alive.controllers.catalog.IViewControllerCatalogCallBack;

public class ViewControllerHelpCategoryCheck extends ViewControllerHelpCategory {

    private View _imgCheck;

    public ViewControllerHelpCategoryCheck(Context context, View view, IViewControllerCatalogCallBack callback) {

        super(context, view, callback);
    }

    @Override
    protected void loadControls(View view) {

        // The base controls are loaded first, then the check view.
        super.loadControls(view);

        _imgCheck = view.findViewById(R.id.imgCheck);
    }

    @Override
    public void setModel(ICatalogModel model) {

        super.setModel(model);

        ModelHelpCategory modelCategory = (ModelHelpCategory) model;

        if (modelCategory != null)
            _imgCheck.setVisibility(modelCategory.isChecked() ? View.VISIBLE : View.GONE);
    }
}
