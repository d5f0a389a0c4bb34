/*
 * Supplies the items to search over and receives the list of results a search produced.
 */
package com.daltador.alive.help_classes.search;

import java.util.List;

public interface ISearchDataProvider<TSource, TResult> {
    Iterable<TSource> getSearchData();
    void putSearchResult(List<TResult> result);
}
