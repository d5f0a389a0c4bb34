package com.daltador.alive.data_access_layer.connection;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.daltador.alive.R;
import com.daltador.alive.common.data_access_layer.connection.DbConnection;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.help_classes.LogWriter;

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
    // A failing script is logged and rethrown, so the database is not marked as created.
    try
    {
      createFromScript(db, R.raw.last_searches);
    }
    catch (Exception e)
    {
      LogWriter.e(e);
      throw new RuntimeException(e);
    }
  }
}
