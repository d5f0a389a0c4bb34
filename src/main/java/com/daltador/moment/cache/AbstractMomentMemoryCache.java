/*
 * Keeps, per key, an ordered list of items that can be identified, held in a concurrent map, and
 * lets callers look up, remove, append and read the leading entries of each list. getTypes, the
 * searches by id and initialize only walk keys already in the map, so a key must be put before
 * those calls can reach it. Subclasses supply head, which merges a fetched batch into a list, and
 * a creator that turns JSON objects into items. remove works on a copy and stores it back, while
 * tail appends to the stored list itself.
 */
package com.daltador.moment.cache;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.moment.interfaces.IMObjectIdentifier;
import com.daltador.moment.main.MContext;
import com.daltador.moment.main.interfaces.IMEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class AbstractMomentMemoryCache<K, T extends IMObjectIdentifier> extends MContext
{
    /**
     * Single map operations are thread-safe, but a ConcurrentHashMap rejects null keys and null
     * values.
     */
    private final Map<K, List<T>> _cache;

    AbstractMomentMemoryCache(IMEnvironment environment)
    {
        super(environment);
        _cache = new ConcurrentHashMap<>();
    }

    protected List<K> getTypes()
    {
        // Returns a snapshot of the keys, so callers can loop over it while the map changes.
        return new ArrayList<>(_cache.keySet());
    }

    protected List<T> getCache(K type)
    {
        return _cache.get(type);
    }

    void putCache(K type, List<T> value)
    {
        _cache.put(type, value);
    }

    public void reset(K type)
    {
        putCache(type, new ArrayList<T>());
    }

    /**
     * Removes the first item whose getIdentifier equals id, or returns null when the key is
     * unknown or nothing matches. Example: for the list [a,b,c] and b's id, the loop stops at
     * index 1, and 1 < 3 counts as found.
     */
    public T remove(K type, String id)
    {
        List<T> cache = getCache(type);

        if (cache == null)
        {
            return null;
        }

        int index;

        for (index = 0; index < cache.size(); index++)
        {
            T item = cache.get(index);

            if (item.getIdentifier().equals(id))
            {
                break;
            }
        }

        // When no item matches, the loop runs to the end and index equals size, which marks the
        // miss.
        boolean found = index < cache.size();

        T item = null;

        if (found)
        {
            // Removes from a fresh copy and then replaces the map entry, so a list handed out
            // earlier by get keeps its old contents.
            cache = new ArrayList<>(cache);
            item = cache.remove(index);
            putCache(type, cache);
        }

        return item;
    }

    /**
     * The same id is removed under every key, since one item may sit in several lists.
     */
    public void remove(String id)
    {
        for (K type : getTypes())
        {
            remove(type, id);
        }
    }

    /**
     * Merges a newly fetched batch with a key's list; how max is used and what gets stored is up
     * to the subclass.
     */
    public abstract List<T> head(K type, List<T> values, int max);

    /**
     * Appends to the key's list, creating it when absent; unlike remove, this changes the stored
     * list in place.
     */
    public void tail(K type, List<T> values)
    {
        List<T> cache = getCache(type);

        if (cache == null)
        {
            putCache(type, cache = new ArrayList<>());
        }

        cache.addAll(values);
    }

    /**
     * Returns a copy of at most max leading items, and the key's list must exist. Example: with 5
     * items, max 3 copies subList(0,3), and max 7 copies all 5.
     */
    public List<T> top(K type, int max)
    {
        List<T> cache = getCache(type);

        if (max >= cache.size())
        {
            return new ArrayList<>(cache);
        }

        return new ArrayList<>(cache.subList(0, max));
    }

    public T top(K type)
    {
        List<T> cache = getCache(type);

        if (cache == null || cache.isEmpty())
        {
            return null;
        }

        return cache.get(0);
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<T> get(K type)
    {
        return getCache(type);
    }

    /**
     * Tries each key in getTypes order and returns the first match, or null.
     */
    public T get(String id)
    {
        T item = null;

        for (K type : getTypes())
        {
            item = get(type, id);

            if (item != null)
            {
                break;
            }
        }

        return item;
    }

    /**
     * Matches on getId, while remove matches on getIdentifier.
     */
    public T get(K type, String id)
    {
        List<T> moments = get(type);

        if (moments == null)
        {
            return null;
        }

        T result = null;

        for (T item : moments)
        {
            if (item.getId().equals(id))
            {
                result = item;

                break;
            }
        }

        return result;
    }

    /**
     * For each known key, replaces the list with the JSON array stored under key.toString(). Keys
     * absent from the JSON keep their current list, and null input does nothing.
     */
    void initialize(JSONObject objects)
    {
        if (objects == null)
        {
            return;
        }

        JsonEntry.IListCreator<T> creator = getCreator();

        for (K type : getTypes())
        {
            JSONArray moments = objects.optJSONArray(type.toString());

            if (moments != null)
            {
                List<T> cacheMoments = JsonHelper.getFromArray(moments, creator);
                putCache(type, cacheMoments);
            }
        }
    }

    protected abstract JsonEntry.IListCreator<T> getCreator();
}
