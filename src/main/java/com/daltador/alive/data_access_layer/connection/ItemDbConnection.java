package com.daltador.alive.data_access_layer.connection;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.daltador.alive.common.data_access_layer.connection.DbConnection;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.help_classes.LogWriter;

/**
 * Connection for item.db: onCreate makes the content tables of one product (system, links,
 * elements, proxies, presets, groups, overriders, folders and sets), with the columns their Table
 * classes declare.
 */
public class ItemDbConnection extends DbConnection
{
  private static final String[] SQL_CREATE = {
      "CREATE TABLE IF NOT EXISTS [TSystem] ([_id] INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, [global_type] NUMERIC, [sort_key] NUMERIC, [type] NUMERIC, [state] NUMERIC, [name] TEXT, [parameters] TEXT, [creation_date] TEXT, [last_modified] TEXT, [version] NUMERIC)",
      "CREATE TABLE IF NOT EXISTS [TPresetsLinks] ([_id] INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, [global_type] NUMERIC, [key_id] NUMERIC, [object_id] NUMERIC, [sort_key] NUMERIC, [type] NUMERIC, [state] NUMERIC, [parameters] TEXT, [object_type] NUMERIC, [tag] TEXT)",
      "CREATE TABLE IF NOT EXISTS [TElements] ([_id] INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, [global_type] NUMERIC, [parent_id] NUMERIC, [sort_key] NUMERIC, [type] NUMERIC, [state] NUMERIC, [name] TEXT, [parameters] TEXT, [statistics] TEXT, [creation_date] TEXT, [last_modified] TEXT, [version] NUMERIC, [parent_type] NUMERIC, [tag] TEXT)",
      "CREATE TABLE IF NOT EXISTS [TProxyGame] ([_id] INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, [parent_id] NUMERIC, [sort_key] NUMERIC, [type] NUMERIC, [state] NUMERIC, [name] TEXT, [image] TEXT, [product_id] NUMERIC, [object_id] NUMERIC, [stat_flag] NUMERIC, [uuid] TEXT)",
      "CREATE TABLE IF NOT EXISTS [TProxyFolder] ([_id] INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, [parent_id] NUMERIC, [sort_key] NUMERIC, [type] NUMERIC, [state] NUMERIC, [name] TEXT, [image] TEXT, [product_id] NUMERIC, [object_id] NUMERIC, [stat_flag] NUMERIC)",
      "CREATE TABLE IF NOT EXISTS [TProxyOverrider] ([_id] INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, [parent_id] NUMERIC, [sort_key] NUMERIC, [type] NUMERIC, [state] NUMERIC, [name] TEXT, [image] TEXT, [product_id] NUMERIC, [object_id] NUMERIC, [stat_flag] NUMERIC)",
      "CREATE TABLE IF NOT EXISTS [TProxyPreset] ([_id] INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, [parent_id] NUMERIC, [sort_key] NUMERIC, [type] NUMERIC, [state] NUMERIC, [name] TEXT, [image] TEXT, [product_id] NUMERIC, [object_id] NUMERIC, [stat_flag] NUMERIC, [play_type] NUMERIC, [icon_type] NUMERIC)",
      "CREATE TABLE IF NOT EXISTS [TPresets] ([_id] INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, [global_type] NUMERIC, [parent_id] NUMERIC, [sort_key] NUMERIC, [type] NUMERIC, [state] NUMERIC, [name] TEXT, [parameters] TEXT, [statistics] TEXT, [creation_date] TEXT, [last_modified] TEXT, [version] NUMERIC, [tag] TEXT, [image] TEXT)",
      "CREATE TABLE IF NOT EXISTS [TGroupItem] ([_id] INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, [global_type] NUMERIC, [parent_id] NUMERIC, [sort_key] NUMERIC, [type] NUMERIC, [state] NUMERIC, [name] TEXT, [parameters] TEXT, [statistics] TEXT, [creation_date] TEXT, [last_modified] TEXT, [version] NUMERIC, [tag] TEXT)",
      "CREATE TABLE IF NOT EXISTS [TGroup] ([_id] INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, [global_type] NUMERIC, [parent_id] NUMERIC, [sort_key] NUMERIC, [type] NUMERIC, [state] NUMERIC, [name] TEXT, [parameters] TEXT, [statistics] TEXT, [creation_date] TEXT, [last_modified] TEXT, [version] NUMERIC, [tag] TEXT)",
      "CREATE TABLE IF NOT EXISTS [TOverriders] ([_id] INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, [global_type] NUMERIC, [parent_id] NUMERIC, [sort_key] NUMERIC, [type] NUMERIC, [state] NUMERIC, [name] TEXT, [parameters] TEXT, [statistics] TEXT, [creation_date] TEXT, [last_modified] TEXT, [version] NUMERIC, [tag] TEXT)",
      "CREATE TABLE IF NOT EXISTS [TFolders] ([_id] INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, [global_type] NUMERIC, [parent_id] NUMERIC, [sort_key] NUMERIC, [type] NUMERIC, [state] NUMERIC, [name] TEXT, [parameters] TEXT, [statistics] TEXT, [creation_date] TEXT, [last_modified] TEXT, [version] NUMERIC, [tag] TEXT, [image] TEXT)",
      "CREATE TABLE IF NOT EXISTS [TSets] ([_id] INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, [global_type] NUMERIC, [parent_id] NUMERIC, [sort_key] NUMERIC, [type] NUMERIC, [state] NUMERIC, [name] TEXT, [parameters] TEXT, [statistics] TEXT, [creation_date] TEXT, [last_modified] TEXT, [version] NUMERIC, [tag] TEXT, [title] TEXT, [locale] TEXT, [meaning] TEXT)"
  };

  public ItemDbConnection(Context context, IDbContext dbContext, int version)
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
