package com.daltador.alive.help_classes;

/**
 * Data model of a typed list item.
 * @param <T> type of data
 */
public class ListModel<T> {
    private final int _type;
    private final T _data;

    /**
     * Create public instance of list model.
     */
    public ListModel(final int type) {
        // Type-only item, whose getData returns null.
        this(type, null);
    }

    /**
     * Create public instance of list model.
     */
    public ListModel(final int type, final T data) {
        _type = type;
        _data = data;
    }

    /**
     * Get type of model.
     * @return type
     */
    public int getType() {
        return _type;
    }

    /**
     * Get data of model.
     * @return data
     */
    public T getData() {
        return _data;
    }
}
