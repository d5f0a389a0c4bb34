/*
 * Holds up to one loader per catalog kind and is filled through chained create calls. Each create
 * call builds its loader with the current app language from HPLanguageHelper and returns this.
 * Accessors return the stored loader, or null for a kind that was never created. Calling a create
 * method again replaces that loader and drops any model it had cached. The two country-phone
 * loaders differ in source: registration uses a given service in the application context, the
 * other the account's service in the user context.
 */
package com.daltador.alive.help_classes.catalogs.loaders;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.catalogs.ECatalogsContext;
import com.daltador.alive.help_classes.catalogs.ICatalogsService;

import java.util.List;

public class CatalogLoader implements ICatalogLoader, ICatalogCreateLoader {
    private CatalogLoaderLanguageNormal _loaderLanguageNormal;
    private CatalogLoaderLanguageSpoken _loaderLanguageSpoken;
    private CatalogLoaderInterests      _loaderInterests;
    private CatalogLoaderMomentInterests _loaderMomentInterests;
    private CatalogLoaderCountries      _loaderCountries;
    private CatalogLoaderHelpSection    _loaderHelps;
    private CatalogLoaderCountryPhone   _loaderPhoneRegistration;
    private CatalogLoaderCountryPhone   _loaderPhone;

    /**
     * Static entry point; the returned builder holds no loaders yet.
     */
    public static ICatalogCreateLoader create() {
        return new CatalogLoader();
    }

    @Override
    public ICatalogCreateLoader createLanguageNormal(IHPAccountEnvironment environment, List<String> filterLanguages) {
        // The filter list goes to the loader, which leaves those languages out of its result.
        _loaderLanguageNormal = new CatalogLoaderLanguageNormal(environment, HPLanguageHelper.getCurrentAppLanguage(environment), filterLanguages);
        return this;
    }

    @Override
    public ICatalogCreateLoader createLanguageSpoken(IHPAccountEnvironment environment) {
        _loaderLanguageSpoken = new CatalogLoaderLanguageSpoken(environment, HPLanguageHelper.getCurrentAppLanguage(environment));
        return this;
    }

    @Override
    public ICatalogCreateLoader createInterests(IHPAccountEnvironment environment) {
        _loaderInterests = new CatalogLoaderInterests(environment, HPLanguageHelper.getCurrentAppLanguage(environment));
        return this;
    }

    @Override
    public ICatalogCreateLoader createMomentInterests(IHPAccountEnvironment environment) {
        _loaderMomentInterests = new CatalogLoaderMomentInterests(environment, HPLanguageHelper.getCurrentAppLanguage(environment));
        return this;
    }

    @Override
    public ICatalogCreateLoader createCountries(IHPAccountEnvironment environment) {
        _loaderCountries = new CatalogLoaderCountries(environment, HPLanguageHelper.getCurrentAppLanguage(environment));
        return this;
    }

    @Override
    public ICatalogCreateLoader createHelps(IHPAccountEnvironment environment) {
        _loaderHelps = new CatalogLoaderHelpSection(environment, HPLanguageHelper.getCurrentAppLanguage(environment));
        return this;
    }

    @Override
    public ICatalogCreateLoader createPhoneRegistration(ICatalogsService catalogsService) {
        // Built from a bare service, so the loader has no environment and always loads through
        // this service. The locale comes from the no-argument language lookup.
        _loaderPhoneRegistration = new CatalogLoaderCountryPhone(catalogsService, ECatalogsContext.APPLICATION, HPLanguageHelper.getCurrentAppLanguage());
        return this;
    }

    @Override
    public ICatalogCreateLoader createPhone(IHPAccountEnvironment environment) {
        // environment.catalogs() is read once, here. The environment-based loaders instead ask for
        // the service on every load.
        _loaderPhone = new CatalogLoaderCountryPhone(environment.catalogs(), ECatalogsContext.USER, HPLanguageHelper.getCurrentAppLanguage());
        return this;
    }

    @Override
    public CatalogLoaderLanguageNormal languageNormal() {
        return _loaderLanguageNormal;
    }

    @Override
    public CatalogLoaderLanguageSpoken languageSpoken() {
        return _loaderLanguageSpoken;
    }

    @Override
    public CatalogLoaderInterests interests() {
        return _loaderInterests;
    }

    @Override
    public CatalogLoaderMomentInterests momentInterests() {
        return _loaderMomentInterests;
    }

    @Override
    public CatalogLoaderCountries countries() {
        return _loaderCountries;
    }

    @Override
    public CatalogLoaderHelpSection helps() {
        return _loaderHelps;
    }

    @Override
    public CatalogLoaderCountryPhone phoneRegistration() {
        return _loaderPhoneRegistration;
    }

    @Override
    public CatalogLoaderCountryPhone phone() {
        return _loaderPhone;
    }
}
