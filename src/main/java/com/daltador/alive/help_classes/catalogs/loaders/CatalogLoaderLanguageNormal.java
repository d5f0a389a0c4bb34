/*
 * Language loader for normal, not spoken, names. It keeps enabled learning languages whose short
 * name is not in the caller's filter list.
 */
package com.daltador.alive.help_classes.catalogs.loaders;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.models.ModelLanguage;
import com.daltador.alive.servers.web.entities.JLanguageEntry;

import java.util.List;

public class CatalogLoaderLanguageNormal extends CatalogLoaderLanguage {

    public CatalogLoaderLanguageNormal(IHPAccountEnvironment environment, String locale, List<String> filterLanguages) {
        super(environment, locale, filterLanguages);
    }

    @Override
    protected ModelLanguage createModel(JLanguageEntry language) {
        // Because the filter is checked here, filtered entries never become models, and
        // createResult's own filter pass finds none of them.
        return language.getData().isEnabled() && language.getData().isLearningLanguage() && !getFilter().contains(language.getShortName())
                ? ModelLanguage.newInstance(language, isSpoken(), getLocale()) : null;
    }

    @Override
    protected boolean isSpoken() {
        return false;
    }

}
