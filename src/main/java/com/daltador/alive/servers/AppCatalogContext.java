/*
 * Builds catalog and storage URLs against one fixed server endpoint. The one-argument getters take
 * their cache flag from withCatalogsCache or withStorageCache, which both return true. The
 * two-argument getters ask the endpoint for a host with that flag, and BaseCatalogContext.buildUri
 * then appends the resource.
 */
package com.daltador.alive.servers;

import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.catalogs.ICatalogsContext;
import com.daltador.alive.help_classes.config.IServiceEndpointBase;

public class AppCatalogContext extends BaseCatalogContext implements ICatalogsContext {
    private final IServiceEndpointBase _endpoint;

    /**
     * Package-private, so AppServices creates it whenever the endpoint changes; the endpoint
     * cannot be replaced afterwards.
     */
    AppCatalogContext(final IServiceEndpointBase endpoint) {
        _endpoint = endpoint;
    }

    private IServiceEndpointBase getEndpoint() {
        return _endpoint;
    }

    @Override
    public String getCatalogsServiceUri(final String resource) {
        return getCatalogsServiceUri(resource, withCatalogsCache());
    }

    @Override
    public String getCatalogsServiceUri(final String resource, final boolean cache) {
        // An empty resource makes buildUri return null before the endpoint's host is used.
        return buildUri(getEndpoint().getMirror(cache), resource);
    }

    @Override
    public String getStorageUri(final String resource) {
        return getStorageUri(resource, withStorageCache());
    }

    @Override
    public String getStorageUri(final String resource, final boolean cache) {
        return buildUri(getEndpoint().getStorage(cache), resource);
    }

    @Override
    public String getLocale() {
        // Comes from the device language, whatever the endpoint is.
        return HPLanguageHelper.getDeviceLanguage();
    }

    @Override
    public boolean withCatalogsCache() {
        return true;
    }

    @Override
    public boolean withStorageCache() {
        return true;
    }
}
