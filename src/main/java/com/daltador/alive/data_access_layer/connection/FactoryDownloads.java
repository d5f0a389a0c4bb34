/*
 * Connection factory for downloads.db. It supplies the file name and wraps each connection in
 * DownloadsDbConnection, keeping the base version 1 and the per-user database path.
 */
package com.daltador.alive.data_access_layer.connection;

import com.daltador.alive.common.data_access_layer.connection.DbConnection;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;

public class FactoryDownloads extends HPConnectionFactory
{
  public static final String DOWNLOADS_DB = "downloads.db";

  public FactoryDownloads(IHPDataContext dataContext)
  {
    super(dataContext);
  }

  @Override
  protected String getName()
  {
    return DOWNLOADS_DB;
  }

  @Override
  protected DbConnection create(final HPContextWrapper context, final IDbContext dbContext, final int version)
  {
    return new DownloadsDbConnection(context, dbContext, version);
  }
}
