/*
 * Wraps one help-catalog entry as a catalog list item, reading its code, text, description, sort
 * key, children and root flag. Root categories get an image URL built from the entry code and a
 * CDN revision. They use view type 5, and subcategories use 6. Two items count as the same when
 * their category codes match. A checked flag can be set but never cleared here.
 */
package com.daltador.alive.hellpal;

import android.widget.ImageView;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.controllers.catalog.ICatalogModel;
import com.daltador.alive.entities.profile.IAccountContext;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.models.IModelBase;
import com.daltador.alive.servers.web.entities.JHelpEntry;

import java.util.Arrays;
import java.util.List;

public class ModelHelpCategory implements IModelBase, ICatalogModel {

    /**
     * Filled with the entry code. The revision is read once, when the class loads. For code "abc"
     * this gives "helpsections/abc.png?rev=" plus the revision, which getImageUrl resolves through
     * the storage URI.
     */
    private static final String IMAGE_URL_SUFFIX = "helpsections/%s.png?rev=" +
            AppConfig.getInstance().getCDNRevisionHelp();

    private final IAccountContext _accountContext;
    private JHelpEntry _helpEntry;
    private boolean _checked;

    public ModelHelpCategory(IAccountContext accountContext, JHelpEntry helpEntry) {

        _accountContext = accountContext;
        _helpEntry = helpEntry;
    }

    @Override
    public long getEntryId() {

        // Derived from the code's hashCode, so it is stable for the same code but two different
        // codes can share an id.
        return _helpEntry.getCode().hashCode();
    }

    @Override
    public int getViewType() {

        // Root entries use view type 5; every other entry uses 6.
        return isRootCategory() ? 5 : 6;
    }

    public String getCategoryCode() {

        return _helpEntry.getCode();
    }

    public String getImageUrl() {

        String filePath = String.format(IMAGE_URL_SUFFIX, _helpEntry.getCode());

        return _accountContext.getResourcesContext().getStorageUri(filePath);
    }

    public void setChecked() {

        // Only sets the flag; nothing in this class resets it to false.
        _checked = true;
    }

    public boolean isChecked() {

        return _checked;
    }

    public String getTitle() {
        return _helpEntry.getText();
    }

    public String getDescription() {
        return _helpEntry.getDescription();
    }

    public boolean isRootCategory() {
        return _helpEntry.isRoot();
    }

    public String getSortKey() {
        return _helpEntry.getSortKey();
    }

    public String getText() {
        return _helpEntry.getText();
    }

    public List<String> getSubCategories() {
        // Arrays.asList gives a fixed-size list backed by the entry's children array.
        return Arrays.asList(_helpEntry.getChildren());
    }

    public boolean isRoot() {
        return _helpEntry.isRoot();
    }

    @Override
    public void bindImage(ImageView imageView) {

        // Only root categories load an image; subcategories leave the view untouched.
        if(isRootCategory())
            UILHelper.displayImage(getImageUrl(), imageView);
    }

    @Override
    public String getName() {

        return getTitle();
    }

    @Override
    public boolean areItemsTheSame(ICatalogModel modelComparer) {

        return Functions.areItemTheSame(this, modelComparer, (modelOld, modelNew) -> StringHelper.equals(modelOld.getCategoryCode(), modelNew.getCategoryCode()));
    }

    @Override
    public String getUID() {

        return getCategoryCode();
    }

    @Override
    public boolean isDefault() {
        return false;
    }
}
