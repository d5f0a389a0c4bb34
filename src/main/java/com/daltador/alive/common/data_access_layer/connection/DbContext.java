/*
 * Base IDbContext holding a database name and storage directory; the constructor creates the
 * directory and its parents when missing, ignoring whether that succeeds.
 */
package com.daltador.alive.common.data_access_layer.connection;

import java.io.File;

public abstract class DbContext implements IDbContext {


    private String _name;
    private String _storage;

    protected DbContext(String name, String storage) {
        this._name = name;
        this._storage = storage;

        File path = new File(storage);
        if (!path.exists())
            //noinspection ResultOfMethodCallIgnored
            path.mkdirs();
    }

    public String getStorage() {
        return _storage;
    }

    public String getName() {
        return _name;
    }


}
