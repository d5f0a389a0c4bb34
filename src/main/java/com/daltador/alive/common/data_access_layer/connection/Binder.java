/*
 * Abstract strategy for DbRepository batches: supplies the SQL, binds each entity, and receives
 * each statement's result.
 */
package com.daltador.alive.common.data_access_layer.connection;

import android.database.sqlite.SQLiteStatement;

public abstract class Binder<T> {


    public abstract String getQuery();


    public abstract void bind(T entity, SQLiteStatement statement);

    public void update(T entity, int result) {}

}
