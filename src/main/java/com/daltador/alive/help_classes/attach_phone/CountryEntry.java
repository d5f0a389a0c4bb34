/*
 * Pairs a country with a code; isSameEntry matches entries by code and country short name, and
 * needs the argument and both entries' fields to be non-null.
 */
package com.daltador.alive.help_classes.attach_phone;

import com.daltador.alive.servers.web.entities.JCountryEntry;

public class CountryEntry {
    public final JCountryEntry _country;
    public final String _code;

    public CountryEntry(JCountryEntry country, String code) {
        _country = country;
        _code = code;
    }

    public boolean isSameEntry(CountryEntry entry) {
        return entry._code.equals(_code) && entry._country.getShortName().equals(_country.getShortName());
    }
}
