/*
 * Maps property names to string values for vocab binding lookups.
 */
package com.daltador.alive.common.entities.vocabs;

public interface IVocabBindings
{
    void putVocabBinding(String propertyName, String value);
    String getVocabBinding(String propertyName);
}
