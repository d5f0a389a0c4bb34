/*
 * Language loader that keeps entries both enabled and enabled for PB. It skips the
 * learning-language check that the normal and spoken loaders apply. Names are non-spoken and no
 * filter list is given.
 */
package com.daltador.alive.help_classes.catalogs.loaders;

import com.daltador.alive.common.servers.web.entities.JLanguageData;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.models.ModelLanguage;
import com.daltador.alive.servers.web.entities.JLanguageEntry;

public class CatalogLoaderPBLanguage extends CatalogLoaderLanguage {

    public CatalogLoaderPBLanguage(IHPAccountEnvironment environment, String locale) {
        super(environment, locale, null);
    }

    @Override
    protected ModelLanguage createModel(JLanguageEntry language) {
        JLanguageData jLanguageData = language.getData();
        return jLanguageData.isEnabled() && jLanguageData.isEnabledPB()
                ? ModelLanguage.newInstance(language, isSpoken(), getLocale()) : null;
    }

    @Override
    protected boolean isSpoken() {
        return false;
    }

}
