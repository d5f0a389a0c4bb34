/*
 * Keeps the list of recent search texts for one search place (one of the SEARCH_* codes) and shows
 * it through a list adapter. The provider comes from the account environment; without an
 * environment there is no provider, and writeNew and loadSearches return at once. writeNew
 * rewrites the stored list on ExecutorHolder.EXECUTOR and then calls loadSearches. loadSearches
 * runs TaskLoadSearches with this object as listener, and onSearchCompleted swaps in the loaded
 * list and refills the adapter. getAdapter has to be called before a load completes, because
 * updateAdapter uses the adapter it creates.
 */
package com.daltador.alive.models;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.ArrayAdapter;

import com.daltador.alive.adapters.AdapterSearch;
import com.daltador.alive.common.entities.ISearchItem;
import com.daltador.alive.common.entities.SearchItem;
import com.daltador.alive.common.models.ISearchResultListener;
import com.daltador.alive.data_access_layer.providers.ProviderLastSearches;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.loaders.TaskLoadSearches;
import com.daltador.alive.servers.ExecutorHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ModelSearch implements ISearchResultListener {
    public static final int NONE = -1;
    public static final int SEARCH_PALS = 0;
    public static final int SEARCH_PHRASES = 1;
    public static final int SEARCH_CHATS = 2;
    public static final int SEARCH_INTERESTS = 3;
    public static final int SEARCH_LOCATIONS = 4;

    /**
     * Given to every new SearchItem and to TaskLoadSearches.
     */
    private final int _place;

    private IHPAccountEnvironment _environment;
    private List<ISearchItem> _searches = new ArrayList<>();
    private ArrayAdapter<ISearchItem> _adapter;
    private ProviderLastSearches _provider;

    public ModelSearch(int place, IHPAccountEnvironment environment) {
        _place = place;
        _environment = environment;
        if (_environment != null)
            _provider = environment.getDataProviders().lastSearches();
    }

    public IHPAccountEnvironment getEnvironment() {
        return _environment;
    }

    public int getPlace() {
        return _place;
    }

    private List<ISearchItem> getSearches() {
        return _searches;
    }

    private void setSearches(List<ISearchItem> searches) {
        _searches = searches;
    }

    public void writeNew(final String text) {
        // TextUtils.isEmpty accepts null, so the first check keeps trim() from running on null.
        // The trim check rejects whitespace-only input such as "   ".
        if (_provider == null || TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim()))
            return;

        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... aVoid) {
                // This is the live in-memory list, not a copy, so it is reordered in place.
                List<ISearchItem> oldItems = getSearches();
                // The current entries go to removeOld, and then the whole rebuilt list is written
                // back through writeNew.
                if (oldItems.size() > 0) _provider.removeOld(oldItems);
                ISearchItem si = new SearchItem(text, getPlace());
                // An equal item already in the list is removed first, so a repeated search moves
                // to the front and does not appear twice.
                if (oldItems.contains(si))
                    oldItems.remove(si);

                oldItems.add(0, si);
                // Keeps the ten newest items: ten stored plus one new makes 11, and the last
                // (oldest) is dropped. The copy is needed because subList is only a view of the
                // larger list.
                if (oldItems.size() > 10)
                    oldItems = new ArrayList<>(oldItems.subList(0, 10));
                // Reversed so the provider gets the oldest item first and the newest last.
                Collections.reverse(oldItems);
                _provider.writeNew(oldItems);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Reloading from the provider makes the adapter show what was actually stored.
                loadSearches();
            }
        }.executeOnExecutor(ExecutorHolder.EXECUTOR);
    }

    private void updateAdapter() {
        _adapter.clear();
        _adapter.addAll(getSearches());
        _adapter.notifyDataSetChanged();
    }

    public ArrayAdapter<ISearchItem> getAdapter(Context context) {
        // Created once; the context passed on later calls is ignored.
        if (_adapter == null)
            _adapter = new AdapterSearch(context);
        return _adapter;
    }

    public void loadSearches() {
        if (_provider == null)
            return;
        new TaskLoadSearches(this, _provider, _place).executeOnExecutor(ExecutorHolder.EXECUTOR);
    }

    @Override
    public void onSearchCompleted(List<ISearchItem> items) {
        setSearches(items);
        updateAdapter();
    }
}
