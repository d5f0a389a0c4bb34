/*
 * Subcategory picker for one root category: it reads the root code, title and already-used help
 * sections from its arguments and fills its list with that category's subcategories from the
 * parent's loader. A tap asks the parent to open the description step unless the subcategory
 * already appears among the used sections. A back button asks the parent to close this fragment,
 * and onHelpsLoaded refills the list and header from a model delivered later.
 */
package com.daltador.alive.hellpal.fragments;

import android.os.Bundle;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterSimpleCategory;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.controllers.catalog.IViewControllerCatalogCallBack;
import com.daltador.alive.entities.profile.HelpSection;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.ProfileHelp;
import com.daltador.alive.hellpal.IProcessActionCallback;
import com.daltador.alive.hellpal.ModelHelpCategory;
import com.daltador.alive.hellpal.ModelHelps;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.catalogs.loaders.IModelCatalogs;
import com.daltador.alive.help_classes.catalogs.loaders.UICatalogsCallback;
import com.daltador.alive.ui.view_controller.view_factories.ViewFactoryCatalog;

import java.util.ArrayList;
import java.util.List;

public class FragmentChooseSubCategory extends FragmentChooseCategoryBase implements View.OnClickListener {

    private View _btnBack;
    private String _rootCategoryCode;
    private String _title;

    @Override
    void initArguments(Bundle arguments) {
        // With no arguments the fields keep whatever the previous activation set.
        if(arguments == null){ return; }
        setArguments(arguments);
        _rootCategoryCode = arguments.getString("Category");
        _title = arguments.getString("Title");
        // Data carries a JSON-encoded HelpSection of sections already used; a null result or a
        // null section list leaves _currentHelps empty, which lets every subcategory through.
        HelpSection helps = HelpSection.fromJson(arguments.getString("Data"));
        // Entries from a previous activation are replaced by the sections passed now.
        _currentHelps.clear();
        if(helps != null && helps.getSections() != null){
            _currentHelps.addAll(helps.getSections());
        }
    }

    @Override
    void loadControls(View view) {
        super.loadControls(view);
        _btnBack = view.findViewById(R.id.btnBack);
    }

    @Override
    void initControls(IHPAccountEnvironment environment) {
        super.initControls(environment);
        _btnBack.setVisibility(View.VISIBLE);
        _btnBack.setOnClickListener(this);

        // When getModel returns null the method stops here and the new adapter stays empty.
        IModelCatalogs catalogs = getParentCallback().getLoader()
                .getModel(new UICatalogsCallback(_catalogCallBack));
        if(catalogs == null){ return; }

        ModelHelps modelHelps = (ModelHelps) catalogs;
        List<ModelHelpCategory> subcategories = modelHelps.getSubcategoriesByCategoryId(_rootCategoryCode);
        // The identity lambda turns List<ModelHelpCategory> into the List<ICatalogModel> that the
        // adapter accepts.
        updateCategoriesAdapter(Functions.map(subcategories, modelHelpCategory -> modelHelpCategory));
    }

    @Override
    protected AdapterSimpleCategory createAdapter() {
        // The adapter is built without a loader, so its items arrive only through
        // updateCategoriesAdapter.
        return new AdapterSimpleCategory(new ViewFactoryCatalog(getItemClickCallback()));
    }

    @Override
    protected IViewControllerCatalogCallBack getItemClickCallback() {
        return model -> {
            ModelHelpCategory category = (ModelHelpCategory)model;
            final IFragmentChooseHelpCategoryCallBack callBack = getParentCallback();
            // Because of short-circuiting, isSubcategory and its possible snack bar run only when
            // a parent callback exists.
            if(callBack != null && isSubcategory(category)){
                callBack.onOpenAddDescription(_rootCategoryCode, category.getCategoryCode(),
                        _title, category.getTitle());
            }
        };
    }

    @Override
    protected String getListTitle() {
        return ContextHelper.getString(R.string.subcategories);
    }

    @Override
    protected String getHeaderText() {
        return StringHelper.isEmpty(_title) ? "" : _title;
    }

    private List<ProfileHelp> _currentHelps = new ArrayList<>();

    @Override
    public void onClick(View view) {
        super.onClick(view);
        IFragmentChooseHelpCategoryCallBack callBack = getParentCallback();
        if(callBack == null){ return; }
        if(view.getId() == R.id.btnBack){
            callBack.onCloseFragment(this);
        }
    }

    /**
     * The callback handed to the loader discards what it receives; within this class, only
     * onHelpsLoaded refreshes the list afterwards.
     */
    private IProcessActionCallback<IModelCatalogs> _catalogCallBack = catalogs -> {};

    public void onHelpsLoaded(ModelHelps modelHelps){
        List<ModelHelpCategory> subcategories = modelHelps.getSubcategoriesByCategoryId(_rootCategoryCode);
        updateCategoriesAdapter(Functions.map(subcategories, modelHelpCategory -> modelHelpCategory));
        // The header is replaced by the title looked up in the model, not the title taken from the
        // arguments.
        String modelHelpCategory = modelHelps.getTitleById(_rootCategoryCode);
        _txtHeader.setText(modelHelpCategory);
    }

    /**
     * Rejects with a snack bar when the second path element of any used help equals the tapped
     * code; for example, with a used path ["A","B1"], tapping "B1" returns false and tapping "B2"
     * returns true.
     */
    private boolean isSubcategory(ModelHelpCategory category) {
        // No used sections means nothing can conflict.
        if(_currentHelps.isEmpty()){
            return true;
        }
        for(ProfileHelp helps : _currentHelps) {
            if(helps.getPath().get(1).equals(category.getCategoryCode())){
                showSnackBar(ContextHelper.getString(R.string.you_alredy_used_this_sub_category));
                return false;
            }
        }
        return true;
    }
}
