/*
 * Builds help models from server entries: createModelsHelpCategory wraps each JSON entry in a
 * ModelHelpCategory, and createModelHelps indexes those categories by code into the lookup maps
 * and root list that ModelHelps holds.
 */
package com.daltador.alive.help_classes.catalogs.loaders;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.entities.profile.IAccountContext;
import com.daltador.alive.hellpal.ModelHelpCategory;
import com.daltador.alive.hellpal.ModelHelps;
import com.daltador.alive.servers.web.entities.JHelpEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * методы для создания моделей из json ответов
 */
public class CatalogModelBuilder {

    /**
     * категория помощи
     */
    public static List<ModelHelpCategory> createModelsHelpCategory(final IAccountContext accountContext, final List<JHelpEntry> entry) {
        return Functions.map(entry, input -> new ModelHelpCategory(accountContext, input));
    }

    public static ModelHelps createModelHelps(final List<ModelHelpCategory> categories) {
        final ModelHelps helps = new ModelHelps();
        final Map<String, ModelHelpCategory> categoriesMap = new HashMap<>();
        final Map<String, List<ModelHelpCategory>> subCategoriesMap = new HashMap<>();
        final List<ModelHelpCategory> rootCategories = new ArrayList<>();
        final Map<String, String> titles = new HashMap<>();


        final Map<String, ModelHelpCategory> categoriesMapModel = new HashMap<>();
        // Indexing by code first lets subcategory codes resolve whatever the input order; with
        // duplicate codes the later category wins.
        for (ModelHelpCategory category : categories) {
            categoriesMapModel.put(category.getCategoryCode(), category);
        }

        // Iteration follows HashMap order, so rootCategories does not keep the input order.
        for (String code : categoriesMapModel.keySet()) {
            final ModelHelpCategory cat = categoriesMapModel.get(code);
            // Non-root categories still get an entry (an empty list), so every code maps to a
            // list.
            List<ModelHelpCategory> subCats = new ArrayList<>();
            if (cat.isRoot()) {
                for (String s : cat.getSubCategories()) {
                    // A subcategory code with no matching category adds null to the list.
                    subCats.add(categoriesMapModel.get(s));
                }
                rootCategories.add(cat);
            }
            categoriesMap.put(code, cat);
            subCategoriesMap.put(code, subCats);
            titles.put(code, cat.getTitle());
        }

        helps.setSubCategoriesMap(subCategoriesMap);
        helps.setRootCategories(rootCategories);
        helps.setTitles(titles);
        helps.setCategoriesMap(categoriesMap);

        return helps;
    }
}
