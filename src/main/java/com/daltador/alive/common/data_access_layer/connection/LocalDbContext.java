/*
 * Concrete DbContext adding nothing; constructing it creates the storage directory if missing.
 */
package com.daltador.alive.common.data_access_layer.connection;

public class LocalDbContext extends DbContext {

    public LocalDbContext(String name, String storage) {
        super(name, storage);
    }
}
