/*
 * Builds a T from a Cursor and the IDbContext passed with it.
 */
package com.daltador.alive.common.data_access_layer.providers;

import android.database.Cursor;

import com.daltador.alive.common.data_access_layer.connection.IDbContext;

public interface IEntryBuilder<T> {
    T create(Cursor cursor, IDbContext context);
}
