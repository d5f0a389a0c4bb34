/*
 * Like Binder, but bind returns whether the entity should be executed; false skips it and its
 * update.
 */
package com.daltador.alive.common.data_access_layer.connection;

import android.database.sqlite.SQLiteStatement;

public abstract class BinderCheck<T> {


    public abstract String getQuery();


    public abstract boolean bind(T entity, SQLiteStatement statement);

    public void update(T entity, int result) {}
}
