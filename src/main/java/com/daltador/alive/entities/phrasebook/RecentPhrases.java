/*
 * Keeps one phrasebook's recent phrases in a LinkedHashMap keyed by phrase id and ordered newest
 * first, plus a list of phrases added since the last save. getList shows at most DEFAULT_LIMIT of
 * the newest entries, getChanges returns at most the last DEFAULT_LIMIT additions, and
 * setBaseItems merges loaded items with anything added before loading.
 */
package com.daltador.alive.entities.phrasebook;

import com.daltador.alive.common.entities.phrasebook.JPhrase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

class RecentPhrases {
    static final int DEFAULT_LIMIT = 20;
    /**
     * Insertion order is display order, newest first; the map is not trimmed here, only the views
     * are capped.
     */
    private Map<Integer, JPhrase> _entries;
    /**
     * Every add is appended, so the same phrase can appear more than once.
     */
    private List<JPhrase> _changes;
    /**
     * Set only by setBaseItems and reset by clear; add alone leaves it false.
     */
    private boolean _isInit;

    public RecentPhrases() {
        _entries = new LinkedHashMap<>();
        _changes = new ArrayList<>();
    }

    public boolean isInit() {
        return _isInit;
    }

    /**
     * Loaded items come first in their given order and earlier entries follow; for an id in both,
     * putAll keeps the loaded position but the earlier object. Example: loaded [A, B] and existing
     * [C, A2], where A2 shares A's id, give A2, B, C.
     */
    void setBaseItems(List<JPhrase> values) {
        _isInit = true;
        if (_entries.size() == 0) {
            for (JPhrase item : values) {
                _entries.put(item.getId(), item);
            }
        }
        else {
            Map<Integer, JPhrase> result = new LinkedHashMap<>();
            for (JPhrase item : values) {
                result.put(item.getId(), item);
            }
            result.putAll(_entries);
            _entries = result;
        }
    }

    /**
     * A known ID is replaced in place without moving it to the front. A new phrase is keyed by
     * getId(), the same key used for lookup.
     */
    public void add(JPhrase value) {
        if (_entries.containsKey(value.getId())) {
            _entries.put(value.getId(), value);
        }
        else {
            LinkedHashMap<Integer, JPhrase> result = new LinkedHashMap<>();
            result.put(value.getId(), value);
            result.putAll(_entries);
            _entries = result;
        }
        _changes.add(value);
    }

    public List<JPhrase> getList() {
        return getList(DEFAULT_LIMIT);
    }

    private List<JPhrase> getList(int limit) {
        return getForward(_entries, limit);
    }

    List<JPhrase> getChanges() {
        // Example: 25 recorded changes yield the last 20, oldest of those first.
        return _changes.size() > 0 ? getBackward(_changes, DEFAULT_LIMIT) : new ArrayList<JPhrase>();
    }

    boolean hasChanges() {
        return _changes.size() > 0;
    }

    /**
     * Walks from the end to take the newest items, then reverses so the result keeps the list's
     * original order.
     */
    private static List<JPhrase> getBackward(List<JPhrase> entries, int limit) {
        List<JPhrase> result = new ArrayList<>(DEFAULT_LIMIT);
        ListIterator<JPhrase> iterator = entries.listIterator(entries.size());
        while(limit > 0 && iterator.hasPrevious()) {
            result.add(iterator.previous());
            limit--;
        }
        Collections.reverse(result);
        return result;
    }

    /**
     * Takes the first limit values in map order; a limit of 0 or less yields an empty list.
     */
    private static List<JPhrase> getForward(Map<Integer, JPhrase> entries, int limit) {
        List<JPhrase> result = new ArrayList<>(Math.min(limit, entries.size()));
        for (Map.Entry<Integer, JPhrase> entry : entries.entrySet()) {
            if (limit <= 0) {
                break;
            }
            result.add(entry.getValue());
            limit--;
        }
        return result;
    }

    void clearChanges() {
        _changes.clear();
    }

    public void clear() {
        _isInit = false;
        _entries.clear();
        _changes.clear();
    }
}
