/*
 * Base for builders that turn cursor rows into entries, with static readers for text, int and long
 * column values.
 */
package com.daltador.alive.common.data_access_layer.providers;

import android.database.Cursor;

abstract public class AbstractEntryBuilder<T> implements IEntryBuilder<T> {
    /**
     * Looks up the column index by name on every call.
     */
    static protected String getString(final Cursor cursor, final String columnName) {
        return cursor.getString(cursor.getColumnIndex(columnName));
    }

    /**
     * Reads from the Index already held by the Column, skipping the lookup by name.
     */
    static protected String getString(final Cursor cursor, final Column column) {
        return cursor.getString(column.Index);
    }

    static protected int getInt(final Cursor cursor, final String columnName) {
        return cursor.getInt(cursor.getColumnIndex(columnName));
    }

    static protected int getInt(final Cursor cursor, final Column column) {
        return cursor.getInt(column.Index);
    }

    static protected long getLong(final Cursor cursor, final Column column) {
        return cursor.getLong(column.Index);
    }
}
