/*
 * Holds a phone entry as JSON: a numeric country code, the number, a country name and a two-letter
 * country code, each cached in a field after its first read and written through to JSON by its
 * setter.
 */
package com.daltador.alive.common.data_access_layer.container.common;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONException;

public class JEntryPhone extends JsonEntry {
    final static private String Code = "c";
    final static private String Number = "n";
    final static private String Country = "cnt";
    final static private String CountryISO2 = "cnt_iso2";

    private Integer _code;
    private String _phone;
    private String _country;
    private String _countryISO2;

    public JEntryPhone() {
    }

    public JEntryPhone(final String jString) {
        super(jString);
    }

    public Integer getCode() {
        if (_code == null) {
            // -1 is the fallback passed for an absent key and is turned into null, so a stored -1
            // is also reported as having no code.
            _code = optInt(Code, -1);
            if (_code == -1)
                _code = null;
        }

        return _code;
    }

    public void setCode(final Integer code) throws JSONException {
        _code = code;

        // Setting null deletes the key rather than storing a JSON null, so later reads fall back
        // to the default.
        if (code == null)
            remove(Code);
        else
            put(Code, code);
    }

    public String getPhone() {
        // String getters pass "" as the fallback, so an absent value is cached as "" and not
        // re-read on later calls.
        if (_phone == null)
            _phone = optString(Number, "");

        return _phone;
    }

    public void setPhone(final String phone) throws JSONException {
        _phone = phone;

        if (phone == null)
            remove(Number);
        else
            put(Number, phone);
    }

    public String getCountry() {
        if (_country == null)
            _country = optString(Country, "");

        return _country;
    }

    public void setCountry(final String country) throws JSONException {
        _country = country;

        if (country == null)
            remove(Country);
        else
            put(Country, country);
    }

    public String getCountryISO2() {
        if (_countryISO2 == null)
            _countryISO2 = optString(CountryISO2, "");

        return _countryISO2;
    }

    public void setCountryISO2(final String countryISO2) throws JSONException {
        _countryISO2 = countryISO2;

        if (countryISO2 == null)
            remove(CountryISO2);
        else
            put(CountryISO2, countryISO2);
    }
}
