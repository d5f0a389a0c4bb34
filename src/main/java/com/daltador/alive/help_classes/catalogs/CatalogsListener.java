/*
 * Receives loaded catalog lists, one method per catalog type, each with an empty default, so
 * subclasses override only the types they need. Getters choose the method in getCallback, such as
 * onLoadCountries in CountryGetter.
 */
package com.daltador.alive.help_classes.catalogs;

import com.daltador.alive.servers.web.entities.JCountryEntry;
import com.daltador.alive.servers.web.entities.JCurrencyEntry;
import com.daltador.alive.servers.web.entities.JHelpEntry;
import com.daltador.alive.servers.web.entities.JInterestEntry;
import com.daltador.alive.servers.web.entities.JLanguageEntry;

import java.util.List;

public abstract class CatalogsListener {
    public void onLoadLanguages(List<JLanguageEntry> list) {}
    public void onLoadCountries(List<JCountryEntry> list){}
    public void onLoadInterests(List<JInterestEntry> list){}
    public void onLoadCurrencies(List<JCurrencyEntry> list){}
    public void onLoadHelps(List<JHelpEntry> list){}
}
