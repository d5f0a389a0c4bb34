/*
 * Shared skeleton for the category and subcategory pickers: it inflates a titled list layout,
 * binds the header, title, close button and list, and asks subclasses for the header text, list
 * title, adapter and item-click callback. Setup runs in a fixed order, loadControls then
 * initArguments then initControls, on view creation; on tab reactivation only the last two run
 * again with the new arguments. Navigation is delegated to the parent through the
 * IFragmentChooseHelpCategoryCallBack interface declared at the end.
 */
package com.daltador.alive.hellpal.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterSimpleCategory;
import com.daltador.alive.controllers.catalog.ICatalogModel;
import com.daltador.alive.controllers.catalog.IViewControllerCatalogCallBack;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.catalogs.loaders.ICatalogLoaderModel;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;
import com.daltador.alive.ui.custom.SpeedyLinearLayoutManager;
import com.daltador.alive.ui.fragments.FragmentTabsBase;
import com.daltador.alive.ui.fragments.HPFragment;

import java.util.List;

public abstract class FragmentChooseCategoryBase extends HPFragment implements View.OnClickListener {

    protected TextView _txtHeader;
    private View _btnClose;
    private AdapterSimpleCategory _adapterCategories;
    private TextView _txtTitle;
    private AttractionsRecyclerView _listCategories;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list_with_title, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be found before initControls touches them, and arguments are read first
        // because subclasses build their header text from them.
        loadControls(view);
        initArguments(getArguments());
        initControls(getEnvironment());
    }

    @Override
    protected void onTabActivated(Bundle arguments) {
        // Reactivation reuses the views found in onViewCreated, so loadControls is not repeated.
        initArguments(arguments);
        initControls(getEnvironment());
    }

    void loadControls(View view) {
        _txtHeader = (TextView) view.findViewById(R.id.txtHeader);
        _btnClose = view.findViewById(R.id.btnClose);

        _txtTitle = (TextView) view.findViewById(R.id.txtCategoriesTitle);
        _listCategories = (AttractionsRecyclerView) view.findViewById(R.id.listData);
    }

    void initControls(IHPAccountEnvironment environment) {
        _txtHeader.setTypeface(Typeface.DEFAULT);
        _txtHeader.setText(getHeaderText());

        _txtTitle.setText(getListTitle());
        _btnClose.setOnClickListener(this);

        // A fresh adapter replaces the earlier one on every call, so items merged into it before
        // are dropped and the list starts empty.
        _adapterCategories = createAdapter();
        _listCategories.setLayoutManager(new SpeedyLinearLayoutManager(_listCategories.getContext()));
        _listCategories.setAdapter(_adapterCategories);
    }

    /**
     * Adds items to the current adapter through mergeItems, so it must run after initControls has
     * created that adapter.
     */
    protected void updateCategoriesAdapter(List<ICatalogModel> items){
        _adapterCategories.mergeItems(items);
    }

    @Override
    public void onClick(View view) {
        // Only the close button is handled here; subclasses that register other buttons call this
        // and then handle theirs.
        if(view.getId() == R.id.btnClose){
            final IFragmentChooseHelpCategoryCallBack callBack = getParentCallback();
            if(callBack != null){
                callBack.onExit(this);
            }
        }
    }

    @Override
    public IFragmentChooseHelpCategoryCallBack getParentCallback() {
        // Narrows the inherited parent callback; a parent that does not implement this interface
        // makes the cast throw ClassCastException, while null passes through as null.
        return (IFragmentChooseHelpCategoryCallBack)super.getParentCallback();
    }

    abstract void initArguments(Bundle arguments);
    protected abstract AdapterSimpleCategory createAdapter();
    protected abstract IViewControllerCatalogCallBack getItemClickCallback();
    protected abstract String getListTitle();
    protected abstract String getHeaderText();

    public interface IFragmentChooseHelpCategoryCallBack {
        ICatalogLoaderModel getLoader();
        void onCloseFragment(FragmentTabsBase fragment);
        void onExit(FragmentTabsBase fragment);
        void onOpenSubcategories(String categoryCode, String title);
        void onOpenAddDescription(String rootCategoryCode, String subCategoryCode, String rootTitle,
                                  String title);
    }

}
