/*
 * Connection factory for payload_phrases.db. It is built from an account environment rather than a
 * bare data context, so each PayloadPhrasesDbConnection it creates can reach the data providers
 * while its schema is being created.
 */
package com.daltador.alive.data_access_layer.connection;

import com.daltador.alive.common.data_access_layer.connection.DbConnection;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;

public class FactoryPayloadPhrases extends HPConnectionFactory
{
  public static final String FAVORITE_PHRASES_DB_NAME = "payload_phrases.db";
  public static final int REVISION = 2;

  private final IHPAccountEnvironment _environment;

  public FactoryPayloadPhrases(final IHPAccountEnvironment environment)
  {
    // The data context is read from the environment, so a null environment fails here.
    super(environment.getDataContext());
    _environment = environment;
  }

  @Override
  protected String getName()
  {
    return FAVORITE_PHRASES_DB_NAME;
  }

  @Override
  protected DbConnection create(final HPContextWrapper context, final IDbContext dbContext, final int version)
  {
    // Hands the environment to the connection, whose onCreate uses its providers to move recent
    // phrases over.
    return new PayloadPhrasesDbConnection(context, _environment, dbContext, version);
  }
}
