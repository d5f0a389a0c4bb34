/*
 * Language loader that keeps only entries whose short name is in the app's allowed set. It builds
 * them as non-spoken models and takes no filter list.
 */
package com.daltador.alive.help_classes.catalogs.loaders;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.models.ModelLanguage;
import com.daltador.alive.servers.web.entities.JLanguageEntry;

import java.util.Set;

public class CatalogLoaderAppLanguage extends CatalogLoaderLanguage {

    /**
     * Fetched once per loader, when it is constructed.
     */
    private final Set<String> _allowedLanguages = HPLanguageHelper.getAllowedLanguages();

    public CatalogLoaderAppLanguage(IHPAccountEnvironment environment, String locale) {
        super(environment, locale, null);
    }

    @Override
    protected ModelLanguage createModel(JLanguageEntry language) {
        return _allowedLanguages.contains(language.getShortName())
                ? ModelLanguage.newInstance(language, isSpoken(), getLocale())
                : null;
    }

    @Override
    protected boolean isSpoken() {
        return false;
    }

}
