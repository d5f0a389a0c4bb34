/*
 * Extends the country model with the dialing code and the allowed number lengths read from the
 * entry's phone data. When that data is absent it returns "" and an empty array. It uses its own
 * list view type, 4, and is never built with a sort-key override.
 */
package com.daltador.alive.models;

import com.daltador.alive.common.servers.web.entities.JCountryData;
import com.daltador.alive.servers.web.entities.JCountryEntry;

public class ModelCountryPhone extends ModelCountry{

    public static ModelCountryPhone newInstance(JCountryEntry country, String locale) {
        return newInstance(country, locale, null);
    }

    public static ModelCountryPhone newInstance(JCountryEntry country, String locale, Integer sortKey) {
        // A null entry yields null. The sortKey argument is not passed to the constructor, so
        // getSortKey always falls back to the entry's key.
        return country == null ? null : new ModelCountryPhone(country, locale);
    }

    private ModelCountryPhone(JCountryEntry country, String locale) {
        super(country, locale);
    }

    public String getPhoneCode() {
        final JCountryData.JCountryPhone phone = getItem().getData().getPhone();
        // The numeric code is turned into a string, so 44 becomes "44".
        return phone == null ? "" : String.valueOf(phone.getCode());
    }

    public int[] getPhoneLength() {
        final JCountryData.JCountryPhone phone = getItem().getData().getPhone();
        return phone == null ? new int[0] : phone.getLength();
    }

    @Override
    public long getEntryId() {
        return 0;
    }

    @Override
    public int getViewType() {
        return 4;
    }
}
