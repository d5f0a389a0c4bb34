/*
 * Loads languages offered for translation: it marks its languages as not spoken, and builds a
 * model only for entries whose data has translation enabled, returning null for every other entry.
 */
package com.daltador.alive.help_classes.catalogs.loaders;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.models.ModelLanguage;
import com.daltador.alive.servers.web.entities.JLanguageEntry;

public class CatalogLoaderTranslationLanguage extends CatalogLoaderLanguage {

    public CatalogLoaderTranslationLanguage(IHPAccountEnvironment environment, String currentLanguage) {
        super(environment, currentLanguage, null);
    }

    @Override
    protected boolean isSpoken() {
        return false;
    }

    @Override
    protected ModelLanguage createModel(JLanguageEntry value) {
        return value.getData().isEnabledTrnsltn()
                ? ModelLanguage.newInstance(value, isSpoken(), getLocale())
                : null;
    }
}
