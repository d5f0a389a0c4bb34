/*
 * Adapts an interest catalog entry to the catalog model interface. The code is its identity: it
 * serves as the short name, as the UID and as the key when two items are compared. Only models
 * built with an account context can bind an image. The other constructor leaves the context null,
 * so bindImage does nothing for them.
 */
package com.daltador.alive.models;

import android.widget.ImageView;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.controllers.catalog.ICatalogModel;
import com.daltador.alive.entities.profile.IAccountContext;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.servers.web.entities.JInterestData;
import com.daltador.alive.servers.web.entities.JInterestEntry;

public class ModelInterest extends ModelCatalogBase<JInterestEntry> implements ICatalogModel {
    private final JInterestEntry _item;
    private IAccountContext _accountContext;

    public ModelInterest(IAccountContext context, JInterestEntry item) {
        // The application language comes from the account context, which is also kept for
        // resolving image URIs.
        super(item, HPLanguageHelper.getCurrentAppLanguage(context));
        _item = item;
        _accountContext = context;
    }

    public ModelInterest(JInterestEntry item, String applicationLanguage) {
        super(item, applicationLanguage);
        // No account context is stored here, so bindImage will never load an image for this
        // instance.
        _item = item;
    }

    @Override
    public String getName() {
        return _item.getText();
    }

    public String getShortName() {
        // A missing item, or an exception while reading its code, yields "" instead of null, so
        // comparisons and UIDs always get a string.
        if (_item == null) {
            return "";
        }
        try {
            return _item.getCode();
        } catch (Exception e) {
            LogWriter.e(e);
        }
        return "";
    }

    @Override
    public JInterestEntry getItem() {
        return _item;
    }

    public boolean isMain() {
        // Only bit 1 of the state is tested. For example, state 3 counts as main and state 2 does
        // not.
        return (getItem().getState() & 1) == 1;
    }

    @Override
    public void bindImage(ImageView view) {
        JInterestData interestData = getItem().getData();
        // The image is loaded only for interests flagged for use in moments, and only when an
        // account context is present. Otherwise the view is left untouched.
        if (interestData.isUseInMoments() && _accountContext != null) {
            String interestImage = _accountContext.getResourcesContext().getMomentInterestsUri(interestData.getImage());
            UILHelper.displayImage(interestImage, view);
        }
    }

    @Override
    public boolean areItemsTheSame(ICatalogModel modelBase) {
        // Two interests are the same item when their short names (codes) are equal, as decided by
        // StringHelper.equals.
        return Functions.<ModelInterest, ICatalogModel>areItemTheSame(this, modelBase,
                (interest, interest1) -> StringHelper.equals(interest.getShortName(),
                        interest1.getShortName()));
    }

    @Override
    public long getEntryId() {
        return 0;
    }

    @Override
    public String getUID() {
        return getShortName();
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public boolean isDefault() {
        return false;
    }
}
