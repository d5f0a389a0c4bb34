/*
 * Supplies an item's image reference, in a large or a smaller variant.
 */
package com.daltador.alive.models;

public interface ICatalogItem {
	String getImage(boolean large);
}
