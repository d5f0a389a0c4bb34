/*
 * Country catalog getter: it stores entries under the COUNTRY cache type plus language and builds
 * them from JSON objects. Entries are sorted in ascending order by sort key and passed to
 * onLoadCountries.
 */
package com.daltador.alive.help_classes.catalogs;

import com.daltador.alive.cache.EWebCache;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.hp_interfaces.HPAppRequestContext;
import com.daltador.alive.rest.request.RequestCountry;
import com.daltador.alive.servers.web.entities.JCountryEntry;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

class CountryGetter extends AbstractCatalogGetter<JCountryEntry> {
    CountryGetter(String language, ICatalogsContext catalogsContext) {
        super(EWebCache.COUNTRY, language, catalogsContext);
    }

    private String getUrl(boolean fromCache) {
        return getBaseUrl(CatalogsApi.UrlCountry, fromCache);
    }

    @Override
    protected JCountryEntry createItem(JSONObject jo) {
        return new JCountryEntry(jo);
    }

    @Override
    protected Functions.IAction1<List<JCountryEntry>> getCallback(final CatalogsListener listener) {
        return listener::onLoadCountries;
    }

    @Override
    protected List<JCountryEntry> getItems(boolean fromCache) {
        // The request asks for the UrlCountry path resolved through the catalog context and is
        // retried up to REPEATS_COUNT (3) times.
        RequestCountry request = new RequestCountry(new HPAppRequestContext(), getUrl(fromCache), getLanguage());
        return new InvalidateTask<>(REPEATS_COUNT).execute(request);
    }

    @Override
    protected void orderBy(List<JCountryEntry> items){
        // A negative difference puts t1 first, so smaller sort keys come earlier; for example keys
        // 5 and 2 give 3, placing 2 before 5.
        Collections.sort(items, (t1,t2) -> t1.getSortKey() - t2.getSortKey());
    }
}
