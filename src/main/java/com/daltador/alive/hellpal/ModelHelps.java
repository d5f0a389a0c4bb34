/*
 * Holds the help catalog after loading. It keeps the root categories, a map from id to category, a
 * map from parent id to its subcategories, and a map from id to title, all supplied through
 * setters. getItems exposes the roots as catalog items. getHelpsByUserHelps joins the user's saved
 * helps with their categories.
 */
package com.daltador.alive.hellpal;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.controllers.catalog.ICatalogModel;
import com.daltador.alive.entities.profile.ProfileHelp;
import com.daltador.alive.hellpal.profile_section.ModelHelp;
import com.daltador.alive.help_classes.catalogs.loaders.IModelCatalogs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ModelHelps implements IModelCatalogs {

    private List<ModelHelpCategory> _categories;
    private Map<String, ModelHelpCategory> _categoriesMap;
    private Map<String, List<ModelHelpCategory>> _subCategoriesMap;
    private Map<String, String> titles;

    public Map<String, List<ModelHelpCategory>> getSubCategoriesMap() {
        return _subCategoriesMap;
    }

    public void setSubCategoriesMap(Map<String, List<ModelHelpCategory>> subCategoriesMap) {
        this._subCategoriesMap = subCategoriesMap;
    }

    public Map<String, ModelHelpCategory> getCategoriesMap() {
        return _categoriesMap;
    }

    public void setCategoriesMap(Map<String, ModelHelpCategory> categoriesMap) {
        this._categoriesMap = categoriesMap;
    }

    public List<ModelHelpCategory> getRootCategories() {
        return _categories;
    }

    public void setRootCategories(List<ModelHelpCategory> categories) {
        this._categories = categories;
    }

    /**
     * Returns null for an unknown id; the map must be set first.
     */
    public List<ModelHelpCategory> getSubcategoriesByCategoryId(String categoryId) {
        return _subCategoriesMap.get(categoryId);
    }

    public Map<String, String> getTitles() {
        return titles;
    }

    public void setTitles(Map<String, String> titles) {
        this.titles = titles;
    }

    public String getTitleById(String id) {
        return titles.get(id);
    }

    public ModelHelpCategory getCategoryById(String id) {
        return _categoriesMap.get(id);
    }

    @Override
    public List<ICatalogModel> getItems() {

        // Exposes the root list only, with each root recast as a catalog model.
        return Functions.map(_categories, category -> (ICatalogModel) category);
    }

    /**
     * Builds one ModelHelp per saved help and adds a category for each path segment, in order. For
     * example, path [c1, s1] adds the category for c1 and then for s1. An id missing from the map
     * adds null.
     */
    public List<ModelHelp> getHelpsByUserHelps(List<ProfileHelp> userHelps) {

        List<ModelHelp> result = new ArrayList<>();

        for (ProfileHelp item : userHelps) {

            ModelHelp modelHelp = new ModelHelp(item);

            for (String category : item.getPath()) {

                modelHelp.addCategory(_categoriesMap.get(category));
            }

            result.add(modelHelp);
        }

        return result;
    }

    @Override
    public boolean isEmpty() {
        // Always reports non-empty, whatever the lists hold.
        return false;
    }
}
