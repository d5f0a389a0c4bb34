/*
 * Connection factory for pieces.db that wraps connections in PiecesDbConnection under the per-user
 * database path.
 */
package com.daltador.alive.data_access_layer.connection;

import com.daltador.alive.common.data_access_layer.connection.DbConnection;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;

public class FactoryPieces extends HPConnectionFactory
{
  public static final String DB_NAME = "pieces.db";
  /**
   * Passed to PiecesDbConnection instead of the default 1. That class adds patches named V2 to V6.
   */
  private static final int DB_VERSION = 6;

  public FactoryPieces(IHPDataContext dataContext)
  {
    super(dataContext);
  }

  @Override
  protected String getName()
  {
    return DB_NAME;
  }

  @Override
  protected DbConnection create(final HPContextWrapper context, final IDbContext dbContext, final int version)
  {
    return new PiecesDbConnection(context, dbContext, version);
  }

  @Override
  protected int getVersion()
  {
    return DB_VERSION;
  }
}
