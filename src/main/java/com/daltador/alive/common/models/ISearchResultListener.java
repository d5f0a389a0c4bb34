/*
 * Callback that receives the list of items a search found once the search completes.
 */
package com.daltador.alive.common.models;

import com.daltador.alive.common.entities.ISearchItem;

import java.util.List;

public interface ISearchResultListener {

    void onSearchCompleted(List<ISearchItem> foundItems);

}
