/*
 * Lets an object report whether it matches a given text query string.
 */
package com.daltador.alive.help_classes.search;

public interface ISupportTextSearch {
    boolean matchText(String textSearch);
}
