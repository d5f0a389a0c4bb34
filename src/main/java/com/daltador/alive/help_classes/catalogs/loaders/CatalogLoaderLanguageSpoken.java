/*
 * Same selection as the normal language loader, but names are treated as spoken and no filter list
 * is taken.
 */
package com.daltador.alive.help_classes.catalogs.loaders;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.models.ModelLanguage;
import com.daltador.alive.servers.web.entities.JLanguageEntry;

public class CatalogLoaderLanguageSpoken extends CatalogLoaderLanguage {
    public CatalogLoaderLanguageSpoken(IHPAccountEnvironment environment, String locale) {
        super(environment, locale, null);
    }

    @Override
    protected ModelLanguage createModel(JLanguageEntry language) {
        // The filter is always empty, since the constructor passes null, so only the enabled and
        // learning flags decide.
        return language.getData().isEnabled() && language.getData().isLearningLanguage() && !getFilter().contains(language.getShortName())
                ? ModelLanguage.newInstance(language, isSpoken(), getLocale()) : null;
    }

    @Override
    protected boolean isSpoken() {
        return true;
    }

}
