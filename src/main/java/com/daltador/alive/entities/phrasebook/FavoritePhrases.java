/*
 * Holds the favorite entries of one phrasebook keyed by phrase id, together with an init flag and
 * a change flag. setBaseItems loads entries without marking a change; add, remove and use-count
 * increments mark one, and clearChanges or clear resets it.
 */
package com.daltador.alive.entities.phrasebook;

import com.daltador.alive.common.entities.phrasebook.JPhrase;
import com.daltador.alive.entities.favorites.EntryFavoritePhrase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FavoritePhrases {
    private Map<Integer, EntryFavoritePhrase> _entries = new HashMap<>();
    private boolean _hasChanges;
    private boolean _isInit;

    public boolean isInit() {
        return _isInit;
    }

    /**
     * Existing entries are kept, and an incoming entry with the same phrase id replaces the old
     * one.
     */
    void setBaseItems(List<EntryFavoritePhrase> favoritePhrases) {
        _isInit = true;
        for (EntryFavoritePhrase entityFavoritePhrase : favoritePhrases) {
            _entries.put(entityFavoritePhrase.getPhraseId(), entityFavoritePhrase);
        }
    }

    boolean isFavorite(JPhrase phraseV1) {
        return _entries.get(phraseV1.getPhraseId()) != null;
    }

    public void add(JPhrase phraseV1) {
        // A new entry replaces any existing one for the same phrase id, so its use count starts
        // fresh.
        EntryFavoritePhrase favoritePhrase = new EntryFavoritePhrase(phraseV1);
        _entries.put(phraseV1.getPhraseId(), favoritePhrase);
        _hasChanges = true;
    }

    public void remove(JPhrase phraseV1) {
        EntryFavoritePhrase favoritePhrase = _entries.get(phraseV1.getPhraseId());
        // Only a removal that finds an entry marks a change.
        if (favoritePhrase != null) {
            _entries.remove(favoritePhrase.getPhraseId());
            _hasChanges = true;
        }
    }

    public List<JPhrase> getList() {
        List<JPhrase> list = new ArrayList<>();
        for (EntryFavoritePhrase fp : _entries.values()) {
            // Entries without an instance phrase are skipped.
            if (fp.getInstancePhrase() != null) {
                list.add(fp.getInstancePhrase());
            }
        }
        return list;
    }

    /**
     * Returns the live map, so changes made through it bypass the change flag.
     */
    public Map<Integer, EntryFavoritePhrase> getEntries() {
        return _entries;
    }

    void incrementUseCount(JPhrase modelPhrase) {
        EntryFavoritePhrase favoritePhrase = _entries.get(modelPhrase.getPhraseId());
        // Counts only phrases already in the map; any other phrase is ignored and marks no change.
        if (favoritePhrase != null) {
            favoritePhrase.setUseCount(favoritePhrase.getUseCount() + 1);
            _hasChanges = true;
        }
    }

    boolean isHasChanges() {
        return _hasChanges;
    }

    void clearChanges() {
        _hasChanges = false;
    }

    public void clear() {
        _hasChanges = false;
        _isInit = false;
        _entries.clear();
    }
}
