/*
 * Country loader that builds ModelCountryPhone models but reuses the parent's fetch, sort and
 * result wrapping. It can only be built from a catalogs service plus a context.
 */
package com.daltador.alive.help_classes.catalogs.loaders;

import com.daltador.alive.help_classes.catalogs.ECatalogsContext;
import com.daltador.alive.help_classes.catalogs.ICatalogsService;
import com.daltador.alive.models.ModelCountryPhone;
import com.daltador.alive.servers.web.entities.JCountryEntry;

public class CatalogLoaderCountryPhone extends CatalogLoaderCountries {

    public CatalogLoaderCountryPhone(ICatalogsService catalogsService, ECatalogsContext context, String locale) {
        super(catalogsService, context, locale);
    }

    @Override
    protected ModelCountryPhone createModel(JCountryEntry entry) {
        return ModelCountryPhone.newInstance(entry, getLocale());
    }
}
