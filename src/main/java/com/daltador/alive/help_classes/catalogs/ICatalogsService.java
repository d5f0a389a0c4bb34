/*
 * Declares the catalog service contract for countries, languages, interests, currencies and help
 * sections. Each list catalog has a fetch method. Countries, languages and interests also have
 * getters, optionally taking a locale, plus lookups of one entry by code. The reload overloads
 * pair a CatalogsAccumulateListener with a flag, a locale, a load type or a context. Asynchronous
 * country and help-section requests deliver their results through the two nested callback
 * interfaces instead of returning them.
 */
package com.daltador.alive.help_classes.catalogs;

import com.daltador.alive.entities.profile.IAccountContext;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.hellpal.ModelHelps;
import com.daltador.alive.models.ModelCountry;
import com.daltador.alive.servers.web.entities.JCountryEntry;
import com.daltador.alive.servers.web.entities.JCurrencyEntry;
import com.daltador.alive.servers.web.entities.JHelpEntry;
import com.daltador.alive.servers.web.entities.JInterestEntry;
import com.daltador.alive.servers.web.entities.JLanguageEntry;

import java.util.List;
import java.util.Map;

public interface ICatalogsService {
    boolean isValid();

    int init();

    List<JCountryEntry> fetchCountries(ECatalogsContext context);

    List<JCountryEntry> getCountries();

    List<JCountryEntry> getCountries(String locale);

    /**
     * Results arrive through the callback as a map of ModelCountry values keyed by string. This
     * overload also takes an account environment.
     */
    void getCountries(IHPAccountEnvironment env, ICatalogItemsCallback<ModelCountry> callback, String... onlyCodes);

    void getCountries(ICatalogItemsCallback<ModelCountry> callback, String... onlyCodes);

    JCountryEntry getCountry(String code);

    void reload(int flag, CatalogsAccumulateListener listener);

    /**
     * Adds an ELoadType (DEFAULT, FORCE_LOCAL or FORCE_REMOTE) to the flag and listener arguments.
     */
    void reload(int flag, CatalogsAccumulateListener listener, ELoadType loadType);

    void reload(int flag, String locale, CatalogsAccumulateListener listener);

    void reload(CatalogsAccumulateListener listener, ICatalogsContext context);

    List<JLanguageEntry> fetchLanguages();

    List<JLanguageEntry> getLanguagesSortNormal();

    List<JLanguageEntry> getLanguagesSortNormal(String locale);

    List<JLanguageEntry> getLanguagesSortSpoken();

    List<JLanguageEntry> getLanguagesSortSpoken(String locale);

    JLanguageEntry getLanguage(String code);

    List<JInterestEntry> fetchInterests();

    List<JInterestEntry> getInterests();

    List<JInterestEntry> getInterests(String locale);

    boolean hasInterests();

    JInterestEntry getInterest(String code);

    void getInterests(CatalogsListener callback);

    List<JCurrencyEntry> fetchCurrencies();

    JHelpEntry getHelp(String code);

    List<JHelpEntry> fetchHelpSections();

    /**
     * Delivers a single ModelHelps item through the callback for the given account context.
     */
    void getHelpSection(IAccountContext accountContext, ICatalogItemCallback<ModelHelps> catalogsCallback);

    boolean hasHelpsList();

    /**
     * Receives a whole catalog at once as a map keyed by string.
     */
    interface ICatalogItemsCallback<T> {

        void onReceiveCatalogItems(Map<String, T> items);
    }

    interface ICatalogItemCallback<T> {
        void onReceiveCatalogItem(T item);
    }
}
