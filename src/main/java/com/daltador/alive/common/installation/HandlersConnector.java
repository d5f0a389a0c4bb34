/*
 * Registry keyed by simple class name; a later item with the same simple name replaces the earlier
 * one, and lookup matches exact classes only.
 */
package com.daltador.alive.common.installation;

import java.util.HashMap;
import java.util.Map;

public class HandlersConnector<V> {

    private final Map<String, V> _items = new HashMap<>();

    public void add(V item) {
        String key = item.getClass().getSimpleName();
        _items.put(key, item);
    }

    public <T extends V> T get(Class<T> type) {
        V item = _items.get(type.getSimpleName());
        return item == null ? null : (T) item;
    }

}
