/*
 * Supplies the currency catalog to the shared catalog-getter base class, keyed by
 * EWebCache.CURRENCIES. It builds each JCurrencyEntry from a JSON object, hands loaded lists to
 * the listener's onLoadCurrencies, fetches the list with a RequestCurrencies call on the
 * currencies resource path, and sorts the entries.
 */
package com.daltador.alive.help_classes.catalogs;

import com.daltador.alive.cache.EWebCache;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.hp_interfaces.HPAppRequestContext;
import com.daltador.alive.rest.request.RequestCurrencies;
import com.daltador.alive.servers.web.entities.JCurrencyEntry;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class CurrenciesGetter extends AbstractCatalogGetter<JCurrencyEntry> {

    CurrenciesGetter(String locale, ICatalogsContext context) {
        super(EWebCache.CURRENCIES, locale, context);
    }

    @Override
    protected JCurrencyEntry createItem(JSONObject object) {
        return new JCurrencyEntry(object);
    }

    @Override
    protected Functions.IAction1<List<JCurrencyEntry>> getCallback(final CatalogsListener callback) {
        return callback::onLoadCurrencies;
    }

    @Override
    protected List<JCurrencyEntry> getItems(boolean useCache) {
        // The URL is built with the caller's cache flag, and the request also carries the getter's
        // language. InvalidateTask executes the request, and its result is returned unchanged.
        return new InvalidateTask<JCurrencyEntry>(3).execute(new RequestCurrencies(
                new HPAppRequestContext(),
                getUrl(useCache),
                getLanguage()));
    }

    private String getUrl(boolean useCache) {
        String resource = "/social/v4/currencies";
        return getBaseUrl(resource, useCache);
    }

    @Override
    protected void orderBy(List<JCurrencyEntry> items) {

        // Entries are ordered by sort key when both have one, then by getText. A null text throws
        // during the sort.
        Collections.sort(items, (currencyEntry, b) -> {

            int result = 0;

            if (currencyEntry.getSortKey() != null && b.getSortKey() != null) {
                result = currencyEntry.getSortKey().compareTo(b.getSortKey());
            }

            // Reached when the keys are equal or either one is null. For example, with a null key
            // on one side and texts "Euro" and "Dollar", "Dollar" sorts first.
            if (result == 0) {
                result = currencyEntry.getText().compareTo(b.getText());
            }

            return result;
        });
    }

}
