/*
 * Connection factory for vocab.db. It supplies the file name and wraps each connection in
 * VocabDbConnection, keeping the base version 1 and the per-user database path.
 */
package com.daltador.alive.data_access_layer.connection;

import com.daltador.alive.common.data_access_layer.connection.DbConnection;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;

public class FactoryVocab  extends HPConnectionFactory
{
  public static final String DB_NAME = "vocab.db";

  public FactoryVocab(IHPDataContext dataContext)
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
    return new VocabDbConnection(context, dbContext, version);
  }
}
