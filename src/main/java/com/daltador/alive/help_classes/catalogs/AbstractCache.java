/*
 * Wraps a catalog list and offers lookups by string key through a map that a subclass builds
 * lazily on the first get and reuses afterwards. The list is held by reference, and getCopy
 * returns a separate snapshot for callers that want to change it.
 */
package com.daltador.alive.help_classes.catalogs;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

abstract class AbstractCache<T>
implements Iterable<T> {
	private final List<T> _items;
	private Map<String, T> _map;

	AbstractCache(List<T> items){
		_items = items;
	}

	public boolean isEmpty() {
		return _items == null || _items.size() == 0;
	}

	@Override
	public Iterator<T> iterator() {
		return _items.iterator();
	}

	public T get(String key){
		return getMap().get(key);
	}

	/**
	 * The map is built once; later changes to the list are not reflected in lookups.
	 */
	protected Map<String, T> getMap() {
		if (_map == null)
			_map = createMap();
		return _map;
	}

	protected abstract Map<String, T> createMap();

	public int size() {
		return _items.size();
	}

	public List<T> getCopy(){
		return new ArrayList<>(_items);
	}
}
