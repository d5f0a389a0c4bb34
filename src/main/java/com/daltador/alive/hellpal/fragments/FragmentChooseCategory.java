/*
 * Top-level category picker: it builds its list adapter from the loader supplied by the parent
 * callback, and on a tap passes the tapped category's code and title to the parent so it can open
 * that category's subcategories. It reads no arguments, and its header and list title come from
 * string resources.
 */
package com.daltador.alive.hellpal.fragments;

import android.os.Bundle;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterSimpleCategory;
import com.daltador.alive.controllers.catalog.IViewControllerCatalogCallBack;
import com.daltador.alive.hellpal.ModelHelpCategory;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.ui.view_controller.view_factories.ViewFactoryCatalog;

public class FragmentChooseCategory extends FragmentChooseCategoryBase {

    @Override
    protected AdapterSimpleCategory createAdapter() {
        // The parent callback is required here because its loader feeds the adapter, which is
        // rebuilt on every initControls call from both onViewCreated and onTabActivated.
        IFragmentChooseHelpCategoryCallBack callBack = getParentCallback();
        return new AdapterSimpleCategory(callBack.getLoader(),
                new ViewFactoryCatalog(getItemClickCallback()));
    }

    @Override
    protected IViewControllerCatalogCallBack getItemClickCallback() {
        return catalogModel -> {
            IFragmentChooseHelpCategoryCallBack callBack = getParentCallback();
            if(callBack != null){
                // The cast relies on every item in this adapter being a ModelHelpCategory.
                ModelHelpCategory category = (ModelHelpCategory) catalogModel;
                callBack.onOpenSubcategories(category.getCategoryCode(), category.getTitle());
            }
        };
    }

    @Override
    void initArguments(Bundle arguments) {
    }

    @Override
    protected String getListTitle() {
        return ContextHelper.getString(R.string.choose_category) + ":";
    }

    @Override
    protected String getHeaderText() {
        return ContextHelper.getString(R.string.i_can_help_with_dots);
    }

}
