/*
 * Shared base for language catalogs. It fetches all language entries, lets each subclass's
 * createModel decide which become models, sorts them and wraps them in a SimpleCatalogModel.
 * Subclasses state through isSpoken whether names take the spoken form, which affects the fallback
 * name sort.
 */
package com.daltador.alive.help_classes.catalogs.loaders;

import android.text.TextUtils;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.servers.web.entities.JLanguageTranslation;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.catalogs.ICatalogsService;
import com.daltador.alive.models.ModelLanguage;
import com.daltador.alive.servers.web.entities.JLanguageEntry;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class CatalogLoaderLanguage extends AbstractCatalogLoader<JLanguageEntry, ModelLanguage> {

    /**
     * Never null. It is empty when no filter list was given, and duplicate names in the list
     * collapse into one.
     */
    private Set<String> _filter;

    CatalogLoaderLanguage(final IHPAccountEnvironment env, String locale, List<String> filterLanguages) {
        super(env, locale);
        _filter = new HashSet<>();
        if (filterLanguages != null) {
            _filter.addAll(filterLanguages);
        }

    }

    protected Set<String> getFilter() {
        return _filter;
    }

    @Override
    protected IModelCatalogs createResult(List<ModelLanguage> models) {
        // A second pass after createModel: models whose short name is in the filter are mapped to
        // null here.
        return new SimpleCatalogModel<>(Functions.map(models, language -> getFilter().contains(language.getShortName()) ? null : language));
    }

    @Override
    protected List<JLanguageEntry> fetchEntries(ICatalogsService catalogsService) {
        return catalogsService.fetchLanguages();
    }

    @Override
    protected List<ModelLanguage> orderBy(List<ModelLanguage> models) {
        final String _locale = getLocale();
        Collections.sort(models, new Comparator<ModelLanguage>() {
            Boolean _isPriorityOrderName;

            @Override
            public int compare(ModelLanguage lLang, ModelLanguage rLang) {
                // Decided once per sort, from the first left-hand language: if it has an order
                // name for the locale, order names are used for every normal pair.
                if (_isPriorityOrderName == null)
                    _isPriorityOrderName = !TextUtils.isEmpty(getOrderName(lLang, _locale));

                if (getSortKey(lLang) >= MinNormalSortKey && getSortKey(rLang) >= MinNormalSortKey) {
                    if (_isPriorityOrderName) {
                        return getOrderName(lLang, _locale)
                                .compareToIgnoreCase(getOrderName(rLang, _locale));
                    } else {
                        // Otherwise the helper's display name for the locale is compared, ignoring
                        // case, in spoken or normal form as isSpoken says.
                        return HPLanguageHelper.getLanguageName(lLang, _locale, isSpoken())
                                .compareToIgnoreCase(HPLanguageHelper.getLanguageName(rLang, _locale, isSpoken()));
                    }
                } else if (getSortKey(lLang) < MinNormalSortKey && getSortKey(rLang) < MinNormalSortKey) {
                    // Keys below MinNormalSortKey sort ascending and ahead of all normal ones. For
                    // example, 2 against 9 gives -7.
                    return getSortKey(lLang) - getSortKey(rLang);
                } else {
                    return getSortKey(lLang) < getSortKey(rLang) ? -1 : 1;
                }
            }

            private int getSortKey(ModelLanguage language) {
                return language.getItem().getSortKey();
            }

            private String getOrderName(ModelLanguage language, String locale) {
                Map<String, JLanguageTranslation> translations = language.getItem().getLanguageTranslations();
                // A missing translation for the locale yields an empty order name rather than
                // null.
                return translations.containsKey(locale) ? translations.get(locale).getTranslationData().getOrderName() : "";
            }
        });
        return models;
    }

    protected abstract boolean isSpoken();
}
