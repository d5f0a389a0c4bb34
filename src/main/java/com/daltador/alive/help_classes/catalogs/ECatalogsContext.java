/*
 * Names the two scopes a catalog fetch can target: user or application.
 */
package com.daltador.alive.help_classes.catalogs;

public enum ECatalogsContext {

    USER,
    APPLICATION,
}
