/*
 * Builds storage and catalog-service URIs for a resource, with either an explicit or a default
 * cache flag. It also reports the locale and the default cache settings.
 */
package com.daltador.alive.help_classes.catalogs;

public interface ICatalogsContext {

    String getStorageUri(String resource);

    String getStorageUri(String resource, boolean useCache);

    String getCatalogsServiceUri(String resource);

    String getCatalogsServiceUri(String resource, boolean withCache);

    String getLocale();

    boolean withStorageCache();

    boolean withCatalogsCache();

}
