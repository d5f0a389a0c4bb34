/*
 * Base for installers that implement prepare, execute, commit and rollback; each gets a connection
 * id and a shared connector through which it can fetch sibling installers by class.
 */
package com.daltador.alive.common.installation;

import com.daltador.alive.common.exceptions.DBaseException;

public abstract class EntitiesInstaller {

    protected final int _connectionId;
    protected final HandlersConnector<EntitiesInstaller> _connector;

    protected EntitiesInstaller(int connectionId, HandlersConnector<EntitiesInstaller> connector) {
        _connectionId = connectionId;
        _connector = connector;
    }

    public abstract void prepare();

    public abstract void execute() throws DBaseException;

    public abstract void commit() throws DBaseException;

    public abstract void rollback();

}
