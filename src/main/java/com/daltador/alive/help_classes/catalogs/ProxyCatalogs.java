/*
 * ProxyCatalogs declares no fields, constructors or methods of its own.
 */
package com.daltador.alive.help_classes.catalogs;

public class ProxyCatalogs {

}
