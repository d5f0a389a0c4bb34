/*
 * Loads the saved searches for one place on a background thread through the provider, then hands
 * the list to the listener on the main thread.
 */
package com.daltador.alive.loaders;

import android.os.AsyncTask;

import com.daltador.alive.common.entities.ISearchItem;
import com.daltador.alive.common.models.ISearchResultListener;
import com.daltador.alive.data_access_layer.providers.ProviderLastSearches;

import java.util.List;

public class TaskLoadSearches extends AsyncTask<Void, Void, List<ISearchItem>> {

    private ISearchResultListener _listener;
    private int _place;
    private ProviderLastSearches _provider;

    public TaskLoadSearches(ISearchResultListener listener, ProviderLastSearches provider, int place) {
        _listener = listener;
        _provider = provider;
        _place = place;
    }

    @Override
    protected List<ISearchItem> doInBackground(Void... params) {
        // Runs off the main thread; the place value given to the constructor is passed straight to
        // the provider.
        return _provider.getSearches(_place);
    }

    @Override
    protected final void onPostExecute(List<ISearchItem> model) {
        super.onPostExecute(model);
        _listener.onSearchCompleted(model);
    }
}
