/*
 * Cache that holds values through soft references in a concurrent map, so the garbage collector
 * may reclaim values under memory pressure while their keys remain.
 */
package com.daltador.alive.data_access_layer.connection;

import com.daltador.alive.common.data_access_layer.connection.IEntityCache;

import java.lang.ref.SoftReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EntityCache<K, V> implements IEntityCache
{
  private final Map<K, SoftReference<V>> _entries = new ConcurrentHashMap<K, SoftReference<V>>();

  protected SoftReference<V> put(final K key, final V entry)
  {
    return _entries.put(key, new SoftReference<V>(entry));
  }
  public int size() { return _entries.size(); }
  public V get(K key)
  {
    SoftReference<V> r = _entries.get(key);
    // Returns null both for a missing key and for a key whose value was reclaimed. containsKey can
    // therefore be true while get returns null.
    return r != null ? r.get() : null;
  }

  public boolean containsKey(K key)
  {
    return _entries.containsKey(key);
  }

  public SoftReference<V> remove(K key)
  {
    return _entries.remove(key);
  }

  @Override
  public void clear()
  {
    _entries.clear();
  }
}
