/*
 * Reads rows of the TSystem table and turns them into system items, running each query on a
 * connection chosen by id. Every full row passes through createItem, which reads the columns by
 * their fixed positions into a SystemItemBase. The builders then return that record as it is, wrap
 * it through BuilderSystemItem into a SystemItem, or keep only the id. The type column holds the
 * ordinal of Common.ESystemItemType both in queries and in BinderInsert, so reordering that enum
 * changes which stored rows match. The binders supply the insert and update statements and their
 * parameter order.
 */
package com.daltador.alive.data_access_layer.providers;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.daltador.alive.common.data_access_layer.connection.Binder;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.common.data_access_layer.providers.Column;
import com.daltador.alive.common.data_access_layer.providers.IEntryBuilder;
import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.SystemItem;
import com.daltador.alive.entities.SystemItemBase;
import com.daltador.alive.entities.builders.BuilderSystemItem;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;

import java.util.List;

public class ProviderSystem extends ProviderEntity<SystemItemBase>
{

   /**
    * Positions 1 to 9 serve as the cursor indexes createItem reads and as the bind positions
    * BinderInsert uses, so adding or moving a column means changing all of these together; the id
    * column is inherited from the base table.
    */
   private static class TableSystem extends Table
   {
      public final Column globalType = new Column(Fields.GlobalType, 1);
      public final Column sortKey = new Column("sort_key", 2);
      public final Column type = new Column(Fields.Type, 3);
      public final Column state = new Column(Fields.State, 4);
      public final Column name = new Column(Fields.Name, 5);
      public final Column parameters = new Column(Fields.Parameters, 6);
      public final Column creationDate = new Column(Fields.CreationDate, 7);
      public final Column lastModified = new Column(Fields.LastModified, 8);
      public final Column version = new Column("version", 9);

      private TableSystem(String name)
      {
         super(name);
      }


      /**
       * prepare is handed the finished instance, after the column field initializers have run,
       * which cannot happen from inside the base constructor.
       */
      private static TableSystem create(String name)
      {
         TableSystem result = new TableSystem(name);
         prepare(result);
         return result;
      }
   }

   private static final TableSystem TABLE = TableSystem.create("TSystem");


   /**
    * TABLE fills the select-list slot, so its string form supplies the column list, and that
    * list's order must match the indexes createItem reads.
    */
   private static final String SqlSelectItemById = String.format("SELECT %s FROM %s WHERE _id=?", TABLE, TABLE.getName());
   private static final String SqlSelectItemByType = String.format("SELECT %s FROM %s WHERE type=?", TABLE, TABLE.getName());
   /**
    * Both the type ordinal and the row limit are passed as string arguments to the two
    * placeholders.
    */
   private static final String SqlSelectIdsByType = String.format("SELECT _id FROM %s WHERE type=? LIMIT ?", TABLE.getName());

   public ProviderSystem(IHPAccountEnvironment environment)
   {
      super(environment);
   }


   @Override
   protected Table getTable()
   {
      return TABLE;
   }


   /**
    * Unlike getBaseById, the row is turned into a full SystemItem by BUILDER rather than returned
    * as the raw base record.
    */
   public SystemItem getById(int connectionId, int id)
   {
      return selectSingle(SqlSelectItemById, new String[]{String.valueOf(id)}, getConnection(connectionId), BUILDER, null);
   }


   /**
    * No builder is passed, so the result is the provider's own SystemItemBase type rather than a
    * built SystemItem.
    */
   public SystemItemBase getBaseById(int connectionId, int id)
   {
      return selectSingle(SqlSelectItemById, new String[]{String.valueOf(id)}, connectionId);
   }


   /**
    * The caller picks V, and EntryBuilderCast casts each built item to it without a check, so
    * asking for a subtype that BuilderSystemItem does not produce for this type fails with a
    * ClassCastException once the caller reads the elements. A type with ordinal 2 is queried as
    * the string "2".
    */
   public <V extends SystemItem> List<V> getByType(int connectionId, Common.ESystemItemType type)
   {
      return select(SqlSelectItemByType, new String[]{String.valueOf(type.ordinal())}, connectionId, new EntryBuilderCast());
   }


   /**
    * Returns at most limit ids of the given type, reading only the _id column through
    * EntryBuilderId.
    */
   public List<Integer> getIdsByType(int connectionId, Common.ESystemItemType type, int limit)
   {
      return select(SqlSelectIdsByType,
         new String[]{String.valueOf(type.ordinal()), String.valueOf(limit)},
         getConnection(connectionId),
         new EntryBuilderId());
   }


   /**
    * Reads by the indexes declared in TableSystem, so the cursor must come from a query that
    * selects the full column list in that order, such as the two SELECT %s statements above.
    */
   private static SystemItemBase createItem(Cursor cursor, IDbContext connection)
   {
      final TableSystem table = TABLE;
      return new SystemItemBase(
         cursor.getInt(table.globalType.Index),
         cursor.getInt(table.id.Index),
         cursor.getInt(table.sortKey.Index),
         cursor.getInt(table.type.Index),
         cursor.getInt(table.state.Index),
         cursor.getString(table.name.Index),
         cursor.getString(table.parameters.Index),
         cursor.getString(table.creationDate.Index),
         cursor.getString(table.lastModified.Index),
         cursor.getInt(table.version.Index));
   }

   /**
    * One BuilderSystemItem is created per builder, and the static BUILDER shares it across every
    * getById call.
    */
   private static class EntryBuilder implements IEntryBuilder<SystemItem>
   {
      private final BuilderSystemItem _builder = new BuilderSystemItem();

      @Override
      public SystemItem create(Cursor cursor, IDbContext connection)
      {
         return _builder.getUnit(ProviderSystem.createItem(cursor, connection));
      }
   }

   private static final EntryBuilder BUILDER = new EntryBuilder();

   /**
    * The cast to T is unchecked, so the element type is only as correct as the caller's choice of
    * V in getByType.
    */
   private static class EntryBuilderCast<T extends SystemItem> implements IEntryBuilder<T>
   {
      private final BuilderSystemItem _builder = new BuilderSystemItem();

      @Override
      public T create(Cursor cursor, IDbContext connection)
      {
         return (T)(_builder.getUnit(ProviderSystem.createItem(cursor, connection)));
      }
   }

   /**
    * Used with SqlSelectIdsByType, whose cursor has _id as its only column, so this read works
    * only while the id column's index is 0.
    */
   private static class EntryBuilderId implements IEntryBuilder<Integer>
   {
      @Override
      public Integer create(Cursor cursor, IDbContext connection)
      {
         return cursor.getInt(ProviderSystem.TABLE.id.Index);
      }
   }


   @Override
   protected SystemItemBase build(Cursor cursor, IDbContext connection)
   {
      return createItem(cursor, connection);
   }

   /**
    * Global type is always bound as READER's flag, whatever the item holds; positions 1 to 9
    * follow TableSystem's column order, and update afterwards stores the new row id in the item.
    */
   private static class BinderInsert<T extends SystemItem> extends Binder<T>
   {
      @Override
      public String getQuery()
      {
         return TABLE.getQueryInsert();
      }

      @Override
      public void bind(T item, SQLiteStatement statement)
      {
         statement.bindLong(1, Common.EGlobalType.READER.flag);
         statement.bindLong(2, item.getSortKey());
         statement.bindLong(3, item.getSystemType().ordinal());
         statement.bindLong(4, item.getStateFlags());
         statement.bindString(5, item.getName());
         statement.bindString(6, item.getParametersString());
         statement.bindString(7, item.getDateCreationString());
         statement.bindString(8, item.getDateLastModifiedString());
         statement.bindLong(9, item.getVersion());
      }

      @Override
      public void update(T item, int id)
      {
         item.changeId(id);
      }
   }

   /**
    * Binds seven data values in column order, leaving out global type and creation date, then the
    * row id at 8, so the placeholders of getQueryUpdate must follow that same order.
    */
   private static class UpdateAll<T extends SystemItem> extends Binder<T>
   {
      @Override
      public String getQuery()
      {
         return TABLE.getQueryUpdate();
      }

      @Override
      public void bind(T item, SQLiteStatement statement)
      {
         statement.bindLong(1, item.getSortKey());
         statement.bindLong(2, item.getSystemType().ordinal());
         statement.bindLong(3, item.getStateFlags());
         statement.bindString(4, item.getName());
         statement.bindString(5, item.getParametersString());
         statement.bindString(6, item.getDateLastModifiedString());
         statement.bindLong(7, item.getVersion());
         statement.bindLong(8, item.getId());
      }
   }

}
