package com.daltador.alive.servers.chat.chat_container;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for relation results. getItems never returns null.
 */
public class ModelRelationsBase<T> extends ModelResultAbstract {

    private final List<T> _items;

    public ModelRelationsBase(List<T> friends) {
        // A null list becomes a new empty one. A non-null list is kept by reference, so the
        // caller's later changes show through.
        _items = friends != null
            ? friends
            : new ArrayList<>();
    }

    public List<T> getItems() {
        return _items;
    }

    public boolean isEmpty() {
        return _items.isEmpty();
    }
}
