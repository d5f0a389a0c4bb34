/*
 * Declares a store that maps a property name to a vocab reference name, a lookup that may consult
 * the account environment, and a map of pending changes.
 */
package com.daltador.alive.entities.vocabs;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;

import java.util.concurrent.ConcurrentHashMap;

/**
 * IVocabBindings.java 负责连接结点的操作
 */
public interface IVocabBindings {
    void putVocabBinding(String propertyName, String referenceName);
    String getVocabBinding(String propertyName, IHPAccountEnvironment env);
    ConcurrentHashMap getChanges();
}
