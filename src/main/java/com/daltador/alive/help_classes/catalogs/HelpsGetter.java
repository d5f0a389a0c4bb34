/*
 * Supplies the help-section catalog to the shared getter base class, keyed by EWebCache.HELPS. It
 * builds each JHelpEntry from JSON, passes loaded lists to the listener's onLoadHelps, fetches
 * them with RequestHelps on the help-sections path, and orders them by sort key, then by text.
 */
package com.daltador.alive.help_classes.catalogs;

import com.daltador.alive.cache.EWebCache;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.hp_interfaces.HPAppRequestContext;
import com.daltador.alive.rest.request.RequestHelps;
import com.daltador.alive.servers.web.entities.JHelpEntry;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class HelpsGetter extends AbstractCatalogGetter<JHelpEntry> {

    HelpsGetter(String locale, ICatalogsContext context) {
        super(EWebCache.HELPS, locale, context);
    }

    @Override
    protected JHelpEntry createItem(JSONObject object) {
        return new JHelpEntry(object);
    }

    @Override
    protected Functions.IAction1<List<JHelpEntry>> getCallback(final CatalogsListener callback) {
        return (items) -> callback.onLoadHelps(items);
    }

    @Override
    protected List<JHelpEntry> getItems(boolean useCache) {
        // The URL follows the caller's cache flag, and the request carries the language. The list
        // InvalidateTask produces is returned as is.
        return new InvalidateTask<JHelpEntry>(3).execute(new RequestHelps(
                new HPAppRequestContext(),
                getUrl(useCache),
                getLanguage()));
    }

    private String getUrl(boolean useCache) {
        String resource = "/social/v4/helpsections";
        return getBaseUrl(resource, useCache);
    }

    @Override
    protected void orderBy(List<JHelpEntry> items) {

        Collections.sort(items, (helpEntry, b) -> {

            // Unlike the currency order, the sort key is compared first with no null check. Text
            // only breaks ties between equal keys.
            int result = helpEntry.getSortKey().compareTo(b.getSortKey());

            if (result == 0) {
                result = helpEntry.getText().compareTo(b.getText());
            }

            return result;
        });
    }
}
