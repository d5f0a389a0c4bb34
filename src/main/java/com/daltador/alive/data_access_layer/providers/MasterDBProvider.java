/*
 * Base for providers that work on the master database: subclasses get connections from a
 * FactoryMaster built on the given data context and report connection ID -1 unless they override
 * these methods.
 */
package com.daltador.alive.data_access_layer.providers;

import com.daltador.alive.data_access_layer.connection.FactoryMaster;
import com.daltador.alive.data_access_layer.connection.HPConnectionFactory;
import com.daltador.alive.data_access_layer.connection.IHPDataContext;

abstract class MasterDBProvider extends HPAbstractProvider {

    protected MasterDBProvider(IHPDataContext dataContext) {
        super(dataContext);
    }

    @Override
    protected HPConnectionFactory getFactory(IHPDataContext dataContext) {
        return new FactoryMaster(dataContext);
    }

    @Override
    protected int getConnectionID() {
        return -1;
    }
}
