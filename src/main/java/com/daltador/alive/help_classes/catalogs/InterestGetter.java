/*
 * Supplies the interests catalog to the shared getter base class, keyed by EWebCache.INTEREST. It
 * builds each JInterestEntry from JSON, forwards loaded lists to onLoadInterests, and fetches them
 * with RequestInterest on the interests path. It then sorts the entries by sort key alone.
 */
package com.daltador.alive.help_classes.catalogs;

import com.daltador.alive.cache.EWebCache;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.hp_interfaces.HPAppRequestContext;
import com.daltador.alive.rest.request.RequestInterest;
import com.daltador.alive.servers.web.entities.JInterestEntry;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

class InterestGetter extends AbstractCatalogGetter<JInterestEntry> {

    InterestGetter(String locale, ICatalogsContext context) {
        super(EWebCache.INTEREST, locale, context);
    }

    @Override
    protected JInterestEntry createItem(JSONObject object) {
        return new JInterestEntry(object);
    }

    @Override
    protected Functions.IAction1<List<JInterestEntry>> getCallback(final CatalogsListener callback) {
        return callback::onLoadInterests;
    }

    @Override
    protected List<JInterestEntry> getItems(boolean useCache) {
        // The URL follows the caller's cache flag, and the request carries the language.
        // InvalidateTask's result is returned unchanged.
        return new InvalidateTask<JInterestEntry>(3).execute(new RequestInterest(
                new HPAppRequestContext(),
                getUrl(useCache),
                getLanguage()));
    }

    private String getUrl(boolean useCache) {
        String resource = "/social/v4/interests";
        return getBaseUrl(resource, useCache);
    }

    @Override
    protected void orderBy(List<JInterestEntry> items) {
        // Only the sort key is compared. Because Collections.sort is stable, entries with equal
        // keys keep the order they arrived in.
        Collections.sort(items, (interestEntry, b) -> interestEntry.getSortKey().compareTo(b.getSortKey()));
    }
}
