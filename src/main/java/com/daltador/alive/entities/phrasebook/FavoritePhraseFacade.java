/*
 * Keeps one FavoritePhrases container per phrasebook id and routes each phrase operation to the
 * container of that phrase's phrasebook. add, remove and incrementUseCount create a container on
 * first use, while getPhrases and isFavorite only look one up. getChanges collects the entries of
 * every changed container but leaves their change flags set; clearChanges resets them separately.
 */
package com.daltador.alive.entities.phrasebook;

import android.util.SparseArray;

import com.daltador.alive.common.entities.phrasebook.JPhrase;
import com.daltador.alive.common.servers.phrasebook.PhrasebookArgs;
import com.daltador.alive.entities.favorites.EntryFavoritePhrase;
import com.daltador.alive.servers.phrasebook.PhrasebookResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class FavoritePhraseFacade {
    /**
     * Keyed by phrasebook id; a key is added on first use and is never removed, not even by clear.
     */
    private SparseArray<FavoritePhrases> _favorite = new SparseArray<>();

    /**
     * Returns null when no container exists yet for this phrasebook.
     */
    FavoritePhrases getPhrases(final PhrasebookArgs phrasebookArgs) {
        return _favorite.get(phrasebookArgs.getPhrasebookId());
    }

    /**
     * phrases is expected to be the result of getPhrases for the same args; when it is null a
     * container is created and registered first. Base items are merged in without marking a
     * change.
     */
    FavoritePhrases updateEntry(FavoritePhrases phrases, PhrasebookArgs phrasebookArgs, PhrasebookResult result) {
        if (phrases == null) {
            phrases = new FavoritePhrases();
            final int phrasebookId = phrasebookArgs.getPhrasebookId();
            _favorite.put(phrasebookId, phrases);
        }
        phrases.setBaseItems(result.FavoritePhraseEntryResult);
        return phrases;
    }

    public void add(JPhrase phraseV1) {
        FavoritePhrases freq = getFavoritePhrase(phraseV1);
        freq.add(phraseV1);
    }

    private FavoritePhrases getFavoritePhrase(JPhrase phraseV1) {
        final int id = phraseV1.getPhrasebookId();
        FavoritePhrases freq = _favorite.get(id);
        if (freq == null) {
            freq = new FavoritePhrases();
            _favorite.put(phraseV1.getPhrasebookId(), freq);
        }
        return freq;
    }

    public void remove(JPhrase phraseV1) {
        FavoritePhrases freq = getFavoritePhrase(phraseV1);
        freq.remove(phraseV1);
    }

    void incrementUseCount(JPhrase model) {
        FavoritePhrases freq = getFavoritePhrase(model);
        freq.incrementUseCount(model);
    }

    /**
     * Creates no container, so a phrasebook with none yields false.
     */
    boolean isFavorite(JPhrase model) {
        FavoritePhrases freq = _favorite.get(model.getPhrasebookId());
        return (freq != null) && freq.isFavorite(model);
    }

    Map<Integer, List<EntryFavoritePhrase>> getChanges() {
        Map<Integer, List<EntryFavoritePhrase>> entry = new HashMap<>();
        for (int index = 0; index < _favorite.size(); index++) {
            int phrasebookId = _favorite.keyAt(index);
            FavoritePhrases freq = _favorite.get(phrasebookId);
            if (freq.isHasChanges()) {
                // The values are copied into a new list, so later edits to the map do not alter
                // the returned list, though the entries themselves are shared.
                entry.put(phrasebookId, new ArrayList<>(freq.getEntries().values()));
            }
        }
        return entry;
    }

    boolean hasChanges() {
        for (int index = 0; index < _favorite.size(); index++) {
            int phrasebookId = _favorite.keyAt(index);
            FavoritePhrases freq = _favorite.get(phrasebookId);
            if (freq.isHasChanges()) return true;
        }
        return false;
    }

    void clearChanges() {
        for (int index = 0; index < _favorite.size(); index++) {
            FavoritePhrases freq = _favorite.valueAt(index);
            freq.clearChanges();
        }
    }

    /**
     * Empties every container and resets its flags but keeps the containers registered.
     */
    public void clear() {
        for (int index = 0; index < _favorite.size(); index++) {
            FavoritePhrases freq = _favorite.valueAt(index);
            freq.clear();
        }
    }
}
