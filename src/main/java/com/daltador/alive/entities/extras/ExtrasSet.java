/*
 * Stores extras by key, keeping each as raw text after parsing and turning it into a
 * ParametersExtra object only when getExtra asks for it with a class. parse loads version-1 pairs
 * as text entries. fill writes each entry back either as its untouched text or, once it has an
 * object, as that object's serialized parameters. setExtra stores an object directly and gives it
 * this set's notifier.
 */
package com.daltador.alive.entities.extras;

import com.daltador.alive.common.entities.interfaces.INotifier;
import com.daltador.alive.entities.Common;

import java.lang.reflect.InvocationTargetException;
import java.util.Map;

public class ExtrasSet extends ExtrasSetAbstract<ExtraEntry>
{

    public static final String Key = "Extra";

    @Override
    protected void parse(Map<String, String> p_pairs, int p_version)
    {
        // Only version 1 pairs are loaded; any other version leaves _items unchanged.
        if (p_version == 1)
        {
            for (Map.Entry<String, String> entry : p_pairs.entrySet())
            {
                _items.put(entry.getKey(), new ExtraEntry(entry.getValue()));
            }
        }
    }

    @Override
    protected void fill(Map<String, String> p_pairs, int p_indent, Common.ECompatibility p_comp)
    {
        // Nested objects are serialized one indent level deeper than this set.
        p_indent++;
        for (Map.Entry<String, ExtraEntry> entry : _items.entrySet())
        {
            ExtraEntry next = entry.getValue();
            // Entries never read through getExtra keep their original text, so they are written
            // back unchanged.
            if (next.Object == null)
            {
                p_pairs.put(entry.getKey(), next.Data);
            }
            else
            {
                p_pairs.put(entry.getKey(), next.Object.getParameters(p_indent, p_comp));
            }
        }
    }

    public <T extends ParametersExtra> T getExtra(Class<T> p_class, String p_key)
    {
        // Returns null when the key is absent, as the owners' getExtra callers expect.
        ExtraEntry entry = _items.get(p_key);
        if (entry == null)
        {
            return null;
        }
        if (entry.Object == null)
        {
            ParametersExtra extra = null;
            try
            {
                // Extras are created from the stored text through their static "create" factory
                extra = (ParametersExtra) p_class.getMethod("create", INotifier.class, String.class)
                        .invoke(null, getNotifier(), entry.Data);
            }
            catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e)
            {

            }

            // If the factory is missing or fails, Object stays null and null is returned.
            entry.Object = extra;
        }
        return (T) entry.Object;
    }

    public void setExtra(String p_key, ParametersExtra p_extra)
    {
        // p_extra must not be null, since it gets the set's notifier before it is stored; any
        // earlier entry for the key is replaced.
        p_extra.setNotifier(getNotifier());
        _items.put(p_key, new ExtraEntry(p_extra));
    }

    public static ExtrasSet create(INotifier p_notifier, String p_data)
    {
        return build(new ExtrasSet(), p_notifier, p_data);
    }


}
