/*
 * Supplies the language catalog to the shared getter base class, keyed by EWebCache.LANGUAGE. It
 * builds each JLanguageEntry from JSON, forwards loaded lists to onLoadLanguages, fetches them
 * with RequestLanguage on the languages path, and sorts them ascending by a numeric sort key.
 */
package com.daltador.alive.help_classes.catalogs;

import com.daltador.alive.cache.EWebCache;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.hp_interfaces.HPAppRequestContext;
import com.daltador.alive.rest.request.RequestLanguage;
import com.daltador.alive.servers.web.entities.JLanguageEntry;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

class LanguagesGetter extends AbstractCatalogGetter<JLanguageEntry> {

    LanguagesGetter(String locale, ICatalogsContext context) {
        super(EWebCache.LANGUAGE, locale, context);
    }

    @Override
    protected JLanguageEntry createItem(JSONObject object) {
        return new JLanguageEntry(object);
    }

    @Override
    protected Functions.IAction1<List<JLanguageEntry>> getCallback(final CatalogsListener callback) {
        return callback::onLoadLanguages;
    }

    @Override
    protected List<JLanguageEntry> getItems(boolean useCache) {
        // The URL follows the caller's cache flag, and the request carries the language.
        // InvalidateTask's result is returned unchanged.
        return new InvalidateTask<JLanguageEntry>(3).execute(new RequestLanguage(
                new HPAppRequestContext(),
                getUrl(useCache),
                getLanguage()));
    }

    private String getUrl(boolean useCache) {
        String resource = "/social/v4/languages";
        return getBaseUrl(resource, useCache);
    }

    @Override
    protected void orderBy(List<JLanguageEntry> items) {
        // The difference of the keys gives the sign for ascending order. For example, keys 3 and 7
        // give -4, so the entry with 3 comes first.
        Collections.sort(items, (lng1, lng2) -> lng1.getSortKey() - lng2.getSortKey());
    }

}
