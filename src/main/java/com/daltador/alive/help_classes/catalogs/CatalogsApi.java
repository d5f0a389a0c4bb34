/*
 * Relative paths of the catalog endpoints; getters pass them to getBaseUrl, which resolves them
 * through the catalog context (CountryGetter uses UrlCountry). The private constructor keeps the
 * class from being instantiated.
 */
package com.daltador.alive.help_classes.catalogs;

@SuppressWarnings({"WeakerAccess", "SameParameterValue"})
public class CatalogsApi {
    public static final String UrlCountry = "/social/v4/countries";
    public static final String UrlInterests = "/social/v4/interests";
    public static final String UrlLanguages = "/social/v4/languages";
    public static final String URL_CURRENCIES = "/social/v4/currencies";
    public static final String URL_HELPS = "/social/v4/helpsections";
    private CatalogsApi(){}
}
