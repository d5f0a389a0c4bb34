/*
 * Adapts a user's LanguageUser entry and its matching ModelLanguage to IModelLanguageRating so the
 * language pickers can show and rate it. Display name, short name and image come from the
 * ModelLanguage. Rating and sort order are read from and written to the LanguageUser. Emptiness is
 * judged by the LanguageUser alone.
 */
package com.daltador.alive.ui.view.complete_profile;

import android.widget.ImageView;

import com.daltador.alive.help_classes.LanguageUser;
import com.daltador.alive.models.ModelLanguage;

public class ModelLanguageRegistration implements IModelLanguageRating {

    public static ModelLanguageRegistration create(LanguageUser languageUser, ModelLanguage ref) {
        return new ModelLanguageRegistration(languageUser, ref);
    }

    private LanguageUser _languageUser;
    private ModelLanguage _modelLanguage;
    /**
     * Private, so instances are only made through create.
     */
    private ModelLanguageRegistration(LanguageUser languageMember, ModelLanguage modelLanguage) {
        _languageUser = languageMember;
        _modelLanguage = modelLanguage;
    }

    public LanguageUser getLanguageUser() {
        return _languageUser;
    }

    @Override
    public boolean isEmpty() {
        return _languageUser == null;
    }

    public ModelLanguage getModel() {
        return _modelLanguage;
    }

    @Override
    public String getName() {
        ModelLanguage model = getModel();
        // Falls back to the LanguageUser locale when no ModelLanguage is attached, for example
        // "de" if the catalogue entry is missing.
        return model != null ? model.getName() : getLanguageUser().getLocale();
    }

    @Override
    public String getShortName() {
        ModelLanguage model = getModel();
        return model.getShortName();
    }

    @Override
    public void bindImage(ImageView imgFlag) {
        ModelLanguage item = getModel();
        if (item != null) item.bindImage(imgFlag);
    }

    @Override
    public int getRating() {
        return getLanguageUser().getRating();
    }

    @Override
    public void setRating(int rating) {
        // Writes straight into the LanguageUser object passed to create, so anyone holding that
        // same object sees the new rating.
        getLanguageUser().setRating(rating);
    }

    @Override
    public int getSort() {
        return getLanguageUser().getSort();
    }
}
