/*
 * Builds DbConnection objects from values that subclasses supply: a name, path segments, a
 * Context, and optionally storage and version. createConnection wraps the Context in a
 * CustomDbContext built from the segments, so the database file is placed under them. It pairs
 * that with an IDbContext made from name and storage, and uses version 1 unless a subclass
 * overrides it.
 */
package com.daltador.alive.common.data_access_layer.connection;

import android.content.Context;

public abstract class ConnectionFactory implements IConnectionFactory {

    public DbConnection createConnection() throws Exception {
        return createConnection(getDbPath());
    }

    public DbConnection createConnection(String... pathArgs) {
        return create(new CustomDbContext(getContext(), pathArgs), createDbContext(getName(), getStorage()), getVersion());
    }


    protected abstract DbConnection create(CustomDbContext dbContext, IDbContext repoConfig, int version);


    protected abstract String getName();

    protected abstract String[] getDbPath();

    protected abstract Context getContext();

    protected String getStorage() {
        return "";
    }

    protected int getVersion() {
        return 1;
    }

    protected IDbContext createDbContext(String name, String storage) {
        return new LocalDbContext(name, storage);
    }

}
