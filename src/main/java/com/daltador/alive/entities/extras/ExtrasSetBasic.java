/*
 * Keeps plain string extras by key, stored unescaped in memory and escaped only when serialized.
 * parse unescapes each version-1 value, fill escapes it back, and iteration walks the live map
 * entries.
 */
package com.daltador.alive.entities.extras;

import com.daltador.alive.common.entities.interfaces.INotifier;
import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.ParametersParser;

import java.util.Iterator;
import java.util.Map;

public class ExtrasSetBasic extends ExtrasSetAbstract<String> implements Iterable<Map.Entry<String, String>>
{
    public static final String Key = "ExtrasBasic";

    public String getExtra(String p_key)
    {
        return _items.get(p_key);
    }

    public void setExtra(String p_key, String p_data)
    {
        // Storing overwrites any existing value for the key.
        _items.put(p_key, p_data);
    }

    @Override
    protected void parse(Map<String, String> p_pairs, int p_version)
    {
        if (p_version == 1)
        {
            for (Map.Entry<String, String> entry : p_pairs.entrySet())
            {
                // Values are unescaped on load, so getExtra returns the original text.
                _items.put(entry.getKey(), ParametersParser.unescapeText(entry.getValue()));
            }
        }
    }

    @Override
    protected void fill(Map<String, String> p_pairs, int p_indent, Common.ECompatibility p_comp)
    {
        for (Map.Entry<String, String> entry : _items.entrySet())
        {
            // Escaping is applied only here, so values set through setExtra are held in plain
            // form.
            p_pairs.put(entry.getKey(), ParametersParser.escapeText(entry.getValue()));
        }
    }

    public static ExtrasSetBasic create(INotifier p_notifier, String p_data)
    {
        return build(new ExtrasSetBasic(), p_notifier, p_data);
    }

    @Override
    public Iterator<Map.Entry<String, String>> iterator()
    {
        // Returns the live entry iterator, so Iterator.remove or Entry.setValue change the stored
        // extras directly.
        return _items.entrySet().iterator();
    }
}
