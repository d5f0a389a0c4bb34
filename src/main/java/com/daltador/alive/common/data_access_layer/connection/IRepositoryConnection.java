/*
 * What repository helpers need: an SQLite database, a way to close it, and its IDbContext.
 */
package com.daltador.alive.common.data_access_layer.connection;

import android.database.sqlite.SQLiteDatabase;

public interface IRepositoryConnection {

    SQLiteDatabase getDatabase();

    void close();

    IDbContext getContext();

}
