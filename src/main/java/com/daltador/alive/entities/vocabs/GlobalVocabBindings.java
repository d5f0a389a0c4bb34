/*
 * Keeps pending vocab binding changes in a lazily created concurrent map. On lookup, a non-empty
 * pending value wins over the account profile's stored bindings. reset drops all pending changes
 * by nulling the map, and getChanges then returns null until the next put.
 */
package com.daltador.alive.entities.vocabs;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IPrivateProfile;

import java.util.concurrent.ConcurrentHashMap;

/**
 * GlobalVocabBindings.java 对binding连接结点的操作
 */
class GlobalVocabBindings implements IVocabBindings {

    private ConcurrentHashMap<String, String> changes = null;

    @Override
    public void putVocabBinding(String propertyName, String referenceName) {
        if (changes == null) {
            changes = new ConcurrentHashMap<>();
        }
        changes.put(propertyName, referenceName);
    }

    @Override
    public String getVocabBinding(String propertyName, IHPAccountEnvironment env) {
        // Reads the field into a local once, so a reset running at the same time cannot null it
        // between the null check and the get.
        ConcurrentHashMap<String, String> changes = this.changes;
        // With no local changes the lookup falls through to the account profile bindings.
        String value = changes == null ? null : changes.get(propertyName);
        // An empty pending value counts as unset and also falls through to the profile.
        if (!StringHelper.isEmpty(value)) {
            return value;
        }

        try {
            IPrivateProfile pa = env.getAccount();
            if (pa != null) {
                return pa.getVocabBindings().get(propertyName);
            }
        } catch (Exception e) {
            // Any exception while reading the account or its bindings is logged, and the method
            // then returns null.
            LogWriter.e(e);
        }
        return null;
    }

    @Override
    public ConcurrentHashMap getChanges() {
        return changes;
    }

    public void reset() {
        this.changes = null;
    }
}
