/*
 * Holds vocab bindings in a HashMap for the lifetime of the object.
 */
package com.daltador.alive.common.entities.vocabs;

import java.util.HashMap;
import java.util.Map;

public class LocalVocabBinding implements IVocabBindings
{
    private final Map<String, String> _entries;

    public LocalVocabBinding()
    {
        _entries = new HashMap<>();
    }

    @Override
    public void putVocabBinding(String propertyName, String value)
    {
        // A second put for the same property name replaces the earlier value.
        _entries.put(propertyName, value);
    }

    @Override
    public String getVocabBinding(String propertyName)
    {
        // Returns null for a property name that was never put.
        return _entries.get(propertyName);
    }
}
