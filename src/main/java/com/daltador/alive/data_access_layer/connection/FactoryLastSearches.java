/*
 * Connection factory for last_searches.db. It supplies the file name and wraps each connection in
 * LastSearchesDBConnection, with the base version 1 and the per-user database path.
 */
package com.daltador.alive.data_access_layer.connection;

import com.daltador.alive.common.data_access_layer.connection.DbConnection;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;

public class FactoryLastSearches extends HPConnectionFactory
{
  public static final String LAST_SEARCHES_DB_NAME = "last_searches.db";

  public FactoryLastSearches(IHPDataContext dataContext)
  {
    super(dataContext);
  }

  @Override
  protected String getName()
  {
    return LAST_SEARCHES_DB_NAME;
  }

  @Override
  protected DbConnection create(HPContextWrapper context, IDbContext dbContext, int version)
  {
    return new LastSearchesDBConnection(context, dbContext, version);
  }
}
