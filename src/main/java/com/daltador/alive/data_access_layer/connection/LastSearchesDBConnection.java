package com.daltador.alive.data_access_layer.connection;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.daltador.alive.R;
import com.daltador.alive.common.data_access_layer.connection.DbConnection;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;

public class LastSearchesDBConnection extends DbConnection
{
  /**
   * Only onCreate is overridden, so schema changes beyond the script rely on the base class.
   */
  public LastSearchesDBConnection(Context context, IDbContext dbContext, int version)
  {
    super(context, dbContext, version);
  }

  @Override
  public void onCreate(SQLiteDatabase db)
  {
    // createFromScript logs and rethrows a failing script, so the database is not marked as
    // created.
    createFromScript(db, R.raw.last_searches);
  }
}
