/*
 * Stores and looks up upload asset records in the TUploadAssets table of the local data context.
 * Reads map each row to an EntryAsset through one shared BuilderUploadAssets, and writes go
 * through binders that fill the insert, update or delete statement once per asset. Single-asset
 * insert, update and delete wrap the asset in a one-element list and take the same path as the
 * list forms. Lookups by message use a fixed type of 1, with the chat id matched against id_a and
 * the message id against id_b.
 */
package com.daltador.alive.data_access_layer.providers;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.daltador.alive.common.data_access_layer.connection.Binder;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.common.data_access_layer.providers.Column;
import com.daltador.alive.common.data_access_layer.providers.IEntryBuilder;
import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.alive.data_access_layer.connection.IHPDataContext;
import com.daltador.alive.entities.EntryAsset;

import java.util.ArrayList;
import java.util.List;

public class ProviderUploadAssets extends ProviderLocal
{
   /**
    * Built with the alias "upas" and start 0; column indexes 1 to 8 act both as cursor indexes in
    * BuilderUploadAssets and as bind positions in BinderInsert.
    */
   public static final TableUploadAssets TABLE = TableUploadAssets.create("TUploadAssets", "upas", 0);

   private static final BuilderUploadAssets BUILDER_ASSETS = new BuilderUploadAssets();

   private static final String SQL_SELECT_BY_TYPE =
      String.format("SELECT %s FROM %s WHERE type=?",
         TABLE, TABLE.getName());

   /**
    * Each Column is inserted by its string form before its =? placeholder, so the four arguments
    * must come in the order type, id A, id B, tag.
    */
   private static final String SQL_SELECT_BY_MESSAGE_ID =
      String.format("SELECT %s FROM %s WHERE %s=? AND %s=? AND %s=? AND %s=?",
         TABLE, TABLE.getName(), TABLE.type, TABLE.idA, TABLE.idB, TABLE.tag);

   public ProviderUploadAssets(IHPDataContext dataContext)
   {
      super(dataContext);
   }

   public static class TableUploadAssets extends Table
   {
      public Column type = new Column("type", 1);
      public Column idA = new Column("id_a", 2);
      public Column idB = new Column("id_b", 3);
      public Column parameters = new Column("parameters", 4);
      public Column useCount = new Column("use_count", 5);
      public Column state = new Column("state", 6);
      public Column tag = new Column("tag", 7);
      public Column data = new Column("data", 8);


      private TableUploadAssets(String name, String alias)
      {
         super(name, alias);
      }


      private static TableUploadAssets create(String name, String alias, int start)
      {
         TableUploadAssets table = new TableUploadAssets(name, alias);
         prepare(table, start);
         return table;
      }
   }

   @Override
   protected Table getTable()
   {
      return TABLE;
   }

   /**
    * Reads every column by its TABLE index, so the cursor must come from a query selecting TABLE's
    * full column list, as both SELECT statements here do.
    */
   private static class BuilderUploadAssets implements IEntryBuilder<EntryAsset>
   {

      @Override
      public EntryAsset create(Cursor cursor, IDbContext dbContext)
      {
         EntryAsset entry = new EntryAsset();

         entry.setId(cursor.getInt(ProviderUploadAssets.TABLE.id.Index));
         entry.setType(cursor.getInt(ProviderUploadAssets.TABLE.type.Index));
         entry.setIdA(cursor.getInt(ProviderUploadAssets.TABLE.idA.Index));
         entry.setIdB(cursor.getInt(ProviderUploadAssets.TABLE.idB.Index));
         entry.setParameters(cursor.getString(ProviderUploadAssets.TABLE.parameters.Index));
         entry.setUseCount(cursor.getInt(ProviderUploadAssets.TABLE.useCount.Index));
         entry.setState(cursor.getInt(ProviderUploadAssets.TABLE.state.Index));
         entry.setTag(cursor.getString(ProviderUploadAssets.TABLE.tag.Index));
         entry.setData(cursor.getString(ProviderUploadAssets.TABLE.data.Index));

         return entry;
      }
   }



   public List<EntryAsset> getByType(int type)
   {
      return select(SQL_SELECT_BY_TYPE, getArgs(type), BUILDER_ASSETS);
   }

   /**
    * Type is fixed at 1; for chat 5, message 9 and tag "t" the arguments are "1", "5", "9", "t".
    */
   public EntryAsset getByMessageId(int chatId, int messageId, String tag)
   {
      return selectSingle(SQL_SELECT_BY_MESSAGE_ID, new String[]
         {
            String.valueOf(1),
            String.valueOf(chatId),
            String.valueOf(messageId),
            tag
         }, BUILDER_ASSETS, null);
   }

   /**
    * Same query and arguments as getByMessageId, but returns every matching row instead of a
    * single entry.
    */
   public List<EntryAsset> getManyByMessageId(int chatId, int messageId, String tag)
   {
      return select(SQL_SELECT_BY_MESSAGE_ID, new String[]
         {
            String.valueOf(1),
            String.valueOf(chatId),
            String.valueOf(messageId),
            tag
         }, BUILDER_ASSETS);
   }


   /**
    * BinderInsert's update hook sets the asset's id from the result id, so the caller's object is
    * what receives the new row id.
    */
   public void insert(EntryAsset asset)
      throws DBaseException
   {
      final List<EntryAsset> assets = new ArrayList<>(1);
      assets.add(asset);
      insert(assets);
   }


   /**
    * On Android bindString rejects a null value, so parameters, tag and data must be non-null
    * before an asset is inserted.
    */
   public void insert(List<EntryAsset> assets)
      throws DBaseException
   {
      insert(assets, new BinderInsert());
   }


   public void update(EntryAsset asset)
      throws DBaseException
   {
      final List<EntryAsset> assets = new ArrayList<>(1);
      assets.add(asset);
      update(assets, new BinderUpdate());
   }


   public void update(List<EntryAsset> assets)
      throws DBaseException
   {
      update(assets, new BinderUpdate());
   }


   public void delete(EntryAsset asset)
      throws DBaseException
   {
      final List<EntryAsset> assets = new ArrayList<>(1);
      assets.add(asset);

      delete(assets);
   }


   /**
    * A null or empty list does nothing; otherwise the delete runs through the update path, with
    * BinderDelete supplying the DELETE statement.
    */
   public void delete(List<EntryAsset> assets)
      throws DBaseException
   {
      if (null != assets && 0 != assets.size())
      {
         update(assets, new BinderDelete());
      }
   }

   /**
    * Bind positions are the column indexes, so they must line up with the column order in
    * getQueryInsert.
    */
   private static class BinderInsert extends Binder<EntryAsset>
   {
      @Override
      public String getQuery()
      {
         return TABLE.getQueryInsert();
      }

      @Override
      public void bind(EntryAsset entry, SQLiteStatement statement)
      {
         statement.bindLong(TABLE.type.Index, entry.getType());
         statement.bindLong(TABLE.idA.Index, entry.getIdA());
         statement.bindLong(TABLE.idB.Index, entry.getIdB());
         statement.bindString(TABLE.parameters.Index, entry.getParameters());
         statement.bindLong(TABLE.useCount.Index, entry.getUseCount());
         statement.bindLong(TABLE.state.Index, entry.getState());
         statement.bindString(TABLE.tag.Index, entry.getTag());
         statement.bindString(TABLE.data.Index, entry.getData());
      }

      @Override
      public void update(EntryAsset entry, int resultId)
      {
         entry.setId(resultId);
      }
   }


   /**
    * Each column binds itself at its own index; the row id goes last at position TABLE.size(),
    * which must be the update query's WHERE placeholder.
    */
   private static class BinderUpdate extends Binder<EntryAsset>
   {
      @Override
      public String getQuery()
      {
         return TABLE.getQueryUpdate();
      }

      @Override
      public void bind(EntryAsset entry, SQLiteStatement statement)
      {
         TABLE.type.bind(statement, entry.getType());
         TABLE.idA.bind(statement, entry.getIdA());
         TABLE.idB.bind(statement, entry.getIdB());
         TABLE.parameters.bind(statement, entry.getParameters());
         TABLE.useCount.bind(statement, entry.getUseCount());
         TABLE.state.bind(statement, entry.getState());
         TABLE.tag.bind(statement, entry.getTag());
         TABLE.data.bind(statement, entry.getData());
         statement.bindLong(TABLE.size(), entry.getId());
      }
   }

   /**
    * Matches on type, id A and id B only, so every row sharing those three values is removed,
    * including rows whose tag or id differ from the asset passed in.
    */
   protected static class BinderDelete extends Binder<EntryAsset>
   {
      @Override
      public String getQuery()
      {
         return String.format("DELETE FROM %s WHERE %s=? AND %s=? AND %s=?",
            TABLE.getName(), TABLE.type, TABLE.idA, TABLE.idB);
      }

      @Override
      public void bind(EntryAsset proxy, SQLiteStatement statement)
      {
         statement.bindLong(1, proxy.getType());
         statement.bindLong(2, proxy.getIdA());
         statement.bindLong(3, proxy.getIdB());
      }
   }

}
