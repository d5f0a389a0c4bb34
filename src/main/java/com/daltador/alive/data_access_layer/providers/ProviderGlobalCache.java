/*
 * Uses the ProviderCache behavior with a different connection source: getFactory returns a
 * FactoryGlobalCache for the given data context, and getConnectionID reports the fixed id -6.
 */
package com.daltador.alive.data_access_layer.providers;

import com.daltador.alive.data_access_layer.connection.FactoryGlobalCache;
import com.daltador.alive.data_access_layer.connection.HPConnectionFactory;
import com.daltador.alive.data_access_layer.connection.IHPDataContext;

public class ProviderGlobalCache extends ProviderCache
{
    public ProviderGlobalCache(IHPDataContext dbcontext)
    {
        super(dbcontext);
    }

    @Override
    protected HPConnectionFactory getFactory(IHPDataContext dbcontext)
    {
        return new FactoryGlobalCache(dbcontext);
    }

    @Override
    protected int getConnectionID()
    {
        return -6;
    }
}
