/*
 * Holds one RecentPhrases per phrasebook id and routes module calls to the right one, creating a
 * collection the first time a phrasebook is loaded or receives a phrase. Change queries and
 * clearing fan out over every phrasebook in the map.
 */
package com.daltador.alive.entities.phrasebook;

import com.daltador.alive.common.entities.phrasebook.JPhrase;
import com.daltador.alive.common.entities.phrasebook.PhrasebookEntryBase;
import com.daltador.alive.common.servers.phrasebook.PhrasebookArgs;
import com.daltador.alive.servers.phrasebook.PhrasebookResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class RecentPhraseFacade {
    private Map<Integer, RecentPhrases> _recent;
    RecentPhraseFacade() {
        _recent = new HashMap<>();
    }

    RecentPhrases getPhrases(final PhrasebookArgs args) {
        return _recent.get(args.getPhrasebookId());
    }

    /**
     * A missing collection is registered under the args' phrasebook id before it is filled, so
     * later getPhrases calls find it.
     */
    RecentPhrases updateEntry(RecentPhrases recent, final PhrasebookArgs args, final PhrasebookResult serverResult) {
        if (recent == null) {
            recent = new RecentPhrases();
            _recent.put(args.getPhrasebookId(), recent);
        }
        recent.setBaseItems(selectPhrases(serverResult.Phrases));
        return recent;
    }

    /**
     * Keyed by the phrase's own phrasebook id, so this can create a collection that was never
     * loaded; it stays uninitialised, and getFavorites still fetches it.
     */
    public void put(final JPhrase phrase) {
        RecentPhrases collection = _recent.get(phrase.getPhrasebookId());
        if (collection == null) {
            collection = new RecentPhrases();
            _recent.put(phrase.getPhrasebookId(), collection);
        }
        collection.add(phrase);
    }

    /**
     * Keeps only entries whose isPhrase() is true and casts them; other entry kinds are dropped.
     */
    private List<JPhrase> selectPhrases(Collection<PhrasebookEntryBase> phrases) {
        List<JPhrase> result = new ArrayList<>(phrases.size());
        for (PhrasebookEntryBase item : phrases) {
            if (item.isPhrase()) {
                result.add((JPhrase)item);
            }
        }
        return result;
    }

    /**
     * Phrasebooks with no pending changes are left out, so an empty map means there is nothing to
     * write.
     */
    Map<Integer, List<JPhrase>> getChanges() {
        Map<Integer, List<JPhrase>> result = new HashMap<>();
        for (Map.Entry<Integer, RecentPhrases> entry : _recent.entrySet()) {
            List<JPhrase> value = entry.getValue().getChanges();
            if (value.size() > 0) {
                result.put(entry.getKey(), value);
            }
        }
        return result;
    }

    boolean hasChanges() {
        for (Map.Entry<Integer, RecentPhrases> entry : _recent.entrySet()) {
            if (entry.getValue().hasChanges()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Map entries stay; each collection is emptied and marked uninitialised so the next read
     * refetches it.
     */
    public void clear() {
        for (Map.Entry<Integer, RecentPhrases> entry:_recent.entrySet()) {
            entry.getValue().clear();
        }
    }

    void clearChanges() {
        for (Map.Entry<Integer, RecentPhrases> entry:_recent.entrySet()) {
            entry.getValue().clearChanges();
        }
    }
}
