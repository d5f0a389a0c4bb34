/*
 * Connection factory for local.db that wraps connections in LocalDbConnection under the per-user
 * database path.
 */
package com.daltador.alive.data_access_layer.connection;

import com.daltador.alive.common.data_access_layer.connection.DbConnection;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;

public class FactoryLocal extends HPConnectionFactory
{
  public static final String LOCAL_DB_NAME = "local.db";
  /**
   * Passed to LocalDbConnection instead of the default 1. That class's patch list ends with
   * PatchLocalV11.
   */
  private static final int DB_VERSION = 11;

  public FactoryLocal(IHPDataContext dataContext)
  {
    super(dataContext);
  }

  @Override
  protected String getName()
  {
    return LOCAL_DB_NAME;
  }

  @Override
  protected DbConnection create(final HPContextWrapper context, final IDbContext dbContext, final int version)
  {
    return new LocalDbConnection(context, dbContext, version);
  }

  @Override
  protected int getVersion()
  {
    return DB_VERSION;
  }
}
