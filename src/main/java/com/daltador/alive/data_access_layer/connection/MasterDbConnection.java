package com.daltador.alive.data_access_layer.connection;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.daltador.alive.common.data_access_layer.connection.DbConnection;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.help_classes.LogWriter;

/**
 * Connection for master.db: onCreate makes TMerge, TMergeMeaning and TProducts of the merge and
 * product providers, with the columns their Table classes declare.
 */
public class MasterDbConnection extends DbConnection
{
  private static final String[] SQL_CREATE = {
      "CREATE TABLE IF NOT EXISTS [TMergeMeaning] ([_id] INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, [product_id] NUMERIC, [object_id] NUMERIC, [type] NUMERIC, [meaning] TEXT, [locale] TEXT, [version] NUMERIC)",
      "CREATE TABLE IF NOT EXISTS [TMerge] ([_id] INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, [proxy_id] NUMERIC, [product_id] NUMERIC, [object_id] NUMERIC, [type] NUMERIC)",
      "CREATE TABLE IF NOT EXISTS [TProducts] ([_id] INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, [product_id] NUMERIC, [title] TEXT, [description] TEXT, [image] TEXT, [location] TEXT, [version] NUMERIC, [state] NUMERIC, [type] NUMERIC, [size] NUMERIC, [data] TEXT)"
  };

  public MasterDbConnection(Context context, IDbContext dbContext, int version)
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
