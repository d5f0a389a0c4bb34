/*
 * Declares a search entry point that takes a one-argument function from the source type to the
 * result type.
 */
package com.daltador.alive.help_classes.search;

import com.daltador.alive.common.help_classes.functions.Functions;

public interface ISearchEngine<TSource, TResult> {
    void search(Functions.IF1<TResult, TSource> predicate);
}
