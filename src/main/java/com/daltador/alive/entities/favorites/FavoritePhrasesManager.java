/*
 * Tracks favorite phrases with a per-phrasebook in-memory list that is loaded from the favorites
 * provider on first access and then kept in step with storage. putFavorite appends to the cached
 * list and inserts the record. removeFavorite drops the phrase from the cache and rewrites that
 * phrasebook's stored favorites from it. isInFavorite answers from the cache alone. Errors in put
 * and remove are logged, not thrown.
 */
package com.daltador.alive.entities.favorites;

import com.daltador.alive.common.entities.phrasebook.JPhrase;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.data_access_layer.providers.ProviderFavoritePhrases;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.hp_interfaces.HPContext;
import com.daltador.chat.api_client.LogWriter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FavoritePhrasesManager extends HPContext
{
    public FavoritePhrasesManager(IHPAccountEnvironment p_accountEnvironment)
    {
        super(p_accountEnvironment);
    }

    /**
     * Maps a phrasebook id to its favorites; once loaded, a list is never reloaded from the
     * provider.
     */
    private Map<Integer, List<EntryFavoritePhrase>> _cache = new HashMap<>();

    private ProviderFavoritePhrases getProviderFavorite()
    {
        return getEnvironment().getDataProviders().favoritePhrases();
    }

    public void putFavorite(JPhrase p_phrase)
    {
        try
        {
            EntryFavoritePhrase entryFavoritePhrase = new EntryFavoritePhrase(p_phrase);

            // Nothing checks for an existing entry, so putting the same phrase twice stores it
            // twice. It is cached before the insert, so a failing insert still leaves it cached.
            getListFavorite(p_phrase.getPhrasebookId()).add(entryFavoritePhrase);
            getProviderFavorite().insert(entryFavoritePhrase);
        }
        catch (Exception e)
        {
            LogWriter.e(e);
        }
    }

    private List<EntryFavoritePhrase> getListFavorite(int p_phrasebook)
    {
        List<EntryFavoritePhrase> result = _cache.get(p_phrasebook);
        if (result == null)
        {
            result = getProviderFavorite().getByPhrasebook(p_phrasebook);
            // A null from the provider becomes an empty list, so later adds and lookups can use
            // it.
            if (result == null)
            {
                result = new ArrayList<>();
            }
            _cache.put(p_phrasebook, result);
        }
        return result;
    }

    private void removeFromCache(int p_phrasebook, int p_phrase)
    {
        List<EntryFavoritePhrase> list = getListFavorite(p_phrasebook);
        // Scanning from the end, only the first match is removed, and ids are compared only within
        // this phrasebook's list.
        for (int i = list.size() - 1; i >= 0; i--)
        {
            EntryFavoritePhrase entryFavoritePhrase = list.get(i);
            if (entryFavoritePhrase.getPhraseId() == p_phrase)
            {
                list.remove(i);
                break;
            }
        }
    }

    public boolean isInFavorite(JPhrase p_phrase)
    {
        return isInFavorite(p_phrase.getPhrasebookId(), p_phrase.getPhraseId());
    }

    private boolean isInFavorite(int p_phrasebook, int p_phrase)
    {
        for (EntryFavoritePhrase entryFavoritePhrase : getListFavorite(p_phrasebook))
        {
            if (entryFavoritePhrase.getPhraseId() == p_phrase)
            {
                return true;
            }
        }
        return false;
    }

    public void removeFavorite(JPhrase p_phrase)
    {
        try
        {
            int phraseId = p_phrase.getPhraseId();
            // The cache is updated first, because the rewrite below reinserts exactly what remains
            // in the cached list.
            removeFromCache(p_phrase.getPhrasebookId(), phraseId);
            // Rewrites only this phrasebook's stored favorites from its cache, so the same phrase id
            // in other phrasebooks stays in storage.
            getProviderFavorite().deleteByPhrasebook(Functions.toArrayList(p_phrase.getPhrasebookId()));
            getProviderFavorite().insert(getListFavorite(p_phrase.getPhrasebookId()));
        }
        catch (Exception e)
        {
            LogWriter.e(e);
        }
    }
}
