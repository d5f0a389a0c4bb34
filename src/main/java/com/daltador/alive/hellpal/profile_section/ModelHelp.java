/*
 * Wraps a ProfileHelp together with the ordered list of categories it belongs to. It supplies the
 * list id, texts and category titles that the help rows display.
 */
package com.daltador.alive.hellpal.profile_section;

import com.daltador.alive.entities.profile.ProfileHelp;
import com.daltador.alive.hellpal.ModelHelpCategory;
import com.daltador.alive.models.IModelBase;

import java.util.ArrayList;
import java.util.List;

public class ModelHelp implements IModelBase {
    private ProfileHelp _profileHelp;
    /**
     * Order matters: index 0 is read as the category and index 1 as the subcategory.
     */
    private List<ModelHelpCategory> _categories;

    public ModelHelp(ProfileHelp profileHelp) {
        _profileHelp = profileHelp;
        _categories = new ArrayList<>();
    }

    public void addCategories(List<ModelHelpCategory> categories) {
        _categories.addAll(categories);
    }

    public void addCategory(ModelHelpCategory modelHelpCategory) {
        _categories.add(modelHelpCategory);
    }

    @Override
    public long getEntryId() {
        // The id is the hash of the help's path, so two helps with equal paths get equal ids.
        // AdapterHelps relies on this id for updateItem and removeById.
        return _profileHelp.getPath().hashCode();
    }

    public String getTitle() {
        return _profileHelp.getTitle();
    }

    public String getDescription() {
        return _profileHelp.getText();
    }

    /**
     * Requires at least one category to have been added, and getSubCategoryTitle requires at least
     * two.
     */
    public String getCategoryTitle() {
        return _categories.get(0).getTitle();
    }

    public String getSubCategoryTitle() {
        return _categories.get(1).getTitle();
    }

    public ProfileHelp getProfileHelp() {
        return _profileHelp;
    }

    @Override
    public int getViewType() {
        // Every help uses view type 0, so one row layout serves the whole list.
        return 0;
    }

    /**
     * Compares id, title and description only. Categories and other ProfileHelp fields are
     * ignored.
     */
    @Override
    public boolean equals(Object o) {
        if(!(o instanceof ModelHelp)){
            return false;
        }

        ModelHelp other = (ModelHelp) o;
        boolean isSameId = getEntryId() == other.getEntryId();
        boolean isSameTitle = getTitle().equals(other.getTitle());
        boolean isSameDescription = getDescription().equals(other.getDescription());

        return isSameId && isSameTitle && isSameDescription;
    }
}
