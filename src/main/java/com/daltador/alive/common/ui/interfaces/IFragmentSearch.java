/*
 * Lets a fragment run a search for text and close it.
 */
package com.daltador.alive.common.ui.interfaces;

public interface IFragmentSearch {
    void executeSearch(String text);

    boolean closeSearch();
}
