/*
 * Base for data contexts that keep repository connections in a pool keyed by an integer style.
 * Connections come from a caller-supplied factory and are stored under their style, then fetched
 * or closed one at a time, or all torn down by reset.
 */
package com.daltador.alive.entities.profile;

import com.daltador.alive.common.data_access_layer.connection.DbConnection;
import com.daltador.alive.common.data_access_layer.connection.IRepositoryConnection;
import com.daltador.alive.data_access_layer.connection.DbConnectionPool;
import com.daltador.alive.data_access_layer.connection.HPConnectionFactory;

public abstract class HPAbstractDataContext {

    private DbConnectionPool _connectionPool = new DbConnectionPool();

    public IRepositoryConnection getConnection(int style) {
        return _connectionPool.get(style);
    }

    /**
     * Creates the connection through the factory, stores it under style and returns that same
     * object.
     */
    public IRepositoryConnection addConnection(int style, HPConnectionFactory factory) {
        DbConnection connection = factory.createConnection();
        _connectionPool.put(style, connection);
        return connection;
    }

    public void closeConnection(int style) {
        _connectionPool.close(style);
    }

    /**
     * Destroys the whole pool; closeConnection handles a single style.
     */
    protected void reset() {
        _connectionPool.destroy();
    }

}
