package com.daltador.alive.data_access_layer.connection;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.daltador.alive.common.data_access_layer.connection.DbConnection;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.help_classes.LogWriter;

/**
 * Connection for downloads.db: onCreate makes TQueue, the download queue of ProviderDownloads,
 * with the columns their Table classes declare.
 */
public class DownloadsDbConnection extends DbConnection
{
  private static final String[] SQL_CREATE = {
      "CREATE TABLE IF NOT EXISTS [TQueue] ([_id] INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, [state] NUMERIC, [product] TEXT, [scheme] TEXT, [file_token] TEXT, [length] NUMERIC, [position] NUMERIC, [offset] NUMERIC, [time_stamp] NUMERIC, [header] TEXT)"
  };

  public DownloadsDbConnection(Context context, IDbContext dbContext, int version)
  {
    super(context, dbContext, version);
  }

  @Override
  public void onCreate(SQLiteDatabase db)
  {
    // A failing statement is only logged, like a failing script in the other connections.
    try
    {
      for (String sql : SQL_CREATE)
      {
        db.execSQL(sql);
      }
    }
    catch (Exception e)
    {
      LogWriter.e(e);
    }
  }
}
