package com.daltador.alive.data_access_layer.connection;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.daltador.alive.common.data_access_layer.connection.DbConnection;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.help_classes.LogWriter;

/**
 * Connection for vocab.db: onCreate makes TVocabList and TVocab of ProviderVocab, with the columns
 * their Table classes declare.
 */
public class VocabDbConnection extends DbConnection
{
  private static final String[] SQL_CREATE = {
      "CREATE TABLE IF NOT EXISTS [TVocabList] ([_id] INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, [global_id] NUMERIC, [ref_name] TEXT, [sort_key] NUMERIC, [data] TEXT, [type] NUMERIC, [state] NUMERIC, [version] NUMERIC)",
      "CREATE TABLE IF NOT EXISTS [TVocab] ([_id] INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, [global_id] NUMERIC, [parent_id] NUMERIC, [meaning] TEXT, [audio_tag] TEXT, [sort_key] NUMERIC, [data] TEXT, [type] NUMERIC, [state] NUMERIC)"
  };

  public VocabDbConnection(Context context, IDbContext dbContext, int version)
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
