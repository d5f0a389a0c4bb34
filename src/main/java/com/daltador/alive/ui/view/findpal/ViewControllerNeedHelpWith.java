/*
 * Shows a two-level help-category list and builds a choice from it. Picking a root category
 * records its code and name and swaps the list to that root's subcategories. Picking a subcategory
 * records it and hands the entry to the callback. The catalog comes from a loader built from the
 * account environment, and once it is available, categories that match an earlier choice are
 * marked checked. A back button returns to the root list.
 */
package com.daltador.alive.ui.view.findpal;

import android.view.View;
import android.widget.ImageView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterSimpleCategory;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.controllers.ControllerAccept;
import com.daltador.alive.controllers.catalog.ICatalogModel;
import com.daltador.alive.controllers.catalog.IViewControllerCatalogCallBack;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.hellpal.ModelHelpCategory;
import com.daltador.alive.hellpal.ModelHelps;
import com.daltador.alive.help_classes.catalogs.loaders.CatalogLoader;
import com.daltador.alive.help_classes.catalogs.loaders.ICatalogLoader;
import com.daltador.alive.help_classes.catalogs.loaders.IModelCatalogs;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;
import com.daltador.alive.ui.custom.SpeedyLinearLayoutManager;
import com.daltador.alive.ui.view_controller.view_factories.ViewFactoryHelpCatalog;

import java.util.List;

public class ViewControllerNeedHelpWith extends ControllerAccept
        implements View.OnClickListener, IViewControllerCatalogCallBack{

  public interface IViewControllerNeedHelpCallback{
    void save(INeedHelpWith entry);
    void cancel();
    void showError(final String message);
  }

  private AttractionsRecyclerView _listCategories;
  private AdapterSimpleCategory _adapterCategories;
  private ICatalogLoader _loader;
  private IViewControllerNeedHelpCallback _callback;
  private IHPAccountEnvironment _environment;
  /**
   * Earlier choice, used only to mark items checked; null means nothing is marked.
   */
  private INeedHelpWith _selectedCategory;
  /**
   * A single entry is filled across both levels, so the saved entry carries the root from the
   * earlier step and the sub from the last one.
   */
  private JNeedHelpWith _entry;
  private ImageView _btnBack;

  public ViewControllerNeedHelpWith(
          IHPAccountEnvironment environment,
          View container,
          INeedHelpWith category,
          IViewControllerNeedHelpCallback callback){

    super(container);

    _selectedCategory = category;
    _callback = callback;
    _environment = environment;

    initControls(container);
    loadControls(environment);
  }

  private void initControls(View container){
    _listCategories = container.findViewById(R.id.listData);
    _btnBack = container.findViewById(R.id.btnBack);

    _entry = new JNeedHelpWith();
  }

  private void loadControls(IHPAccountEnvironment environment){
    _btnBack.setOnClickListener(this);

    _loader = CatalogLoader.create().createHelps(environment);

    // The second argument receives the loaded catalog, cast to ModelHelps, and marks the earlier
    // choice in it.
    _adapterCategories = new AdapterSimpleCategory(
            _loader.helps(),
            o -> checkSelected((ModelHelps) o),
            new ViewFactoryHelpCatalog(this)
    );

    _listCategories.setLayoutManager(
            new SpeedyLinearLayoutManager(_listCategories.getContext()));
    _listCategories.setAdapter(_adapterCategories);
  }

  private void checkSelected(ModelHelps modelHelps) {
    // Root and sub codes are looked up separately, and a code with no matching category is
    // skipped.
    if (_selectedCategory == null) {
      return;
    }

    ModelHelpCategory model = modelHelps.getCategoryById(_selectedCategory.getRootCategoryCode());
    if (model != null) {
      model.setChecked();
    }

    model = modelHelps.getCategoryById(_selectedCategory.getSubCategoryCode());
    if (model != null) {
      model.setChecked();
    }
  }

  private void updateList(List<ModelHelpCategory> models, boolean showBack){
    // The back button is shown only on the subcategory level.
    _btnBack.setVisibility(showBack ? View.VISIBLE : View.GONE);
    _adapterCategories.mergeItems(Functions.map(models, o->o));
  }

  @Override
  public void onCancel() {
    if(_callback == null){return;}

    _callback.cancel();
  }

  @Override
  public void onChooseCatalogItem(ICatalogModel model) {
    ModelHelpCategory category = (ModelHelpCategory) model;
    if(category.isRootCategory()){

      _entry.setRootCategoryName(category.getTitle());
      _entry.setRootCategoryCode(category.getCategoryCode());

      _btnBack.setVisibility(View.VISIBLE);

      // The callback posts its work to the environment's handler. If getModel also returns a model
      // now, that model is used at once without waiting.
      IModelCatalogs helpsModel = _loader.helps().getModel( m -> _environment.getHandler().post(()->{
        ModelHelps modelHelps = (ModelHelps) m;
        updateCategories(modelHelps, category.getCategoryCode());
       } ) );
      if (helpsModel != null) {
        updateCategories((ModelHelps) helpsModel, category.getCategoryCode());
      }
    } else {
      _entry.setSubCategoryName(category.getTitle());
      _entry.setSubCategoryCode(category.getCategoryCode());

      if (_callback == null) {
        return;
      }
      // The same _entry instance is handed over on every subcategory choice.
      _callback.save(_entry);
    }
  }

  private void updateCategories(ModelHelps modelHelps, String categoryCode) {
    checkSelected(modelHelps);
    List<ModelHelpCategory> categories = modelHelps.getSubcategoriesByCategoryId(categoryCode);
    updateList(categories, true);
  }

  @Override
  public void onClick(View v) {
    // The base class sees every click first. The back button then restores the root list, and does
    // nothing if the catalog has not loaded yet.
    super.onClick(v);
    if(v.getId() == R.id.btnBack){
      ModelHelps md = (ModelHelps) _loader.helps().getModel();
      if(md != null){
        updateList(md.getRootCategories(), false);
      }
    }
  }
  
}
