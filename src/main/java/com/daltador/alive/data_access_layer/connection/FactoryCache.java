/*
 * Connection factory for cache.db. It supplies the file name and wraps each connection in
 * CacheDbConnection, keeping the base version 1 and the per-user database path.
 */
package com.daltador.alive.data_access_layer.connection;

import com.daltador.alive.common.data_access_layer.connection.DbConnection;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;

public class FactoryCache extends HPConnectionFactory
{
  public static final String CACHE_DB_NAME = "cache.db";

  public FactoryCache(IHPDataContext dataContext)
  {
    super(dataContext);
  }

  @Override
  protected String getName()
  {
    return CACHE_DB_NAME;
  }

  @Override
  protected DbConnection create(final HPContextWrapper context, final IDbContext dbContext, final int version)
  {
    return new CacheDbConnection(context, dbContext, version);
  }
}
