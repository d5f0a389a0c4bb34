/*
 * Stores bindings only in a private HashMap and ignores the environment on lookup, so unknown
 * names give null. getChanges returns a new empty map on each call, so VocabManager.hasChanges is
 * false for this store.
 */
package com.daltador.alive.entities.vocabs;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LocalVocabBinding implements IVocabBindings {

    private final Map<String, String> _entries = new HashMap<>();
    @Override
    public void putVocabBinding(String propertyName, String referenceName) {
        _entries.put(propertyName, referenceName);
    }

    @Override
    public String getVocabBinding(String propertyName, IHPAccountEnvironment env) {
        return _entries.get(propertyName);
    }

    @Override
    public ConcurrentHashMap getChanges() {
        return new ConcurrentHashMap<String,String>();
    }
}
