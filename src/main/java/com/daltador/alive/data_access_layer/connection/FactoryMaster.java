/*
 * Connection factory for master.db. It supplies the file name and wraps each connection in
 * MasterDbConnection, keeping the base version 1 and the per-user database path.
 */
package com.daltador.alive.data_access_layer.connection;

import com.daltador.alive.common.data_access_layer.connection.DbConnection;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;

public class FactoryMaster extends HPConnectionFactory
{
  public static final String MASTER_DB_NAME = "master.db";

  public FactoryMaster(IHPDataContext dataContext)
  {
    super(dataContext);
  }

  @Override
  protected String getName()
  {
    return MASTER_DB_NAME;
  }

  @Override
  protected DbConnection create(final HPContextWrapper context, final IDbContext dbContext, final int version)
  {
    return new MasterDbConnection(context, dbContext, version);
  }
}
