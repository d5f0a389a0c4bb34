/*
 * Reads, inserts and deletes meaning entries in the TMergeMeaning table, using connections from
 * FactoryMaster under connection id -1. Lookups filter by entry type and meaning, and optionally
 * by locale, or else by product; they build ProxyMeaning objects through the static EntryBuilder.
 * insert writes items through BinderInsert and stores each new row id back on them, and
 * deleteByProduct removes all rows for one product. Both write methods pass DBaseException on to
 * the caller rather than catching it.
 */
package com.daltador.alive.data_access_layer.providers;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.daltador.alive.common.data_access_layer.connection.Binder;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.common.data_access_layer.providers.Column;
import com.daltador.alive.common.data_access_layer.providers.IEntryBuilder;
import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.alive.data_access_layer.connection.FactoryMaster;
import com.daltador.alive.data_access_layer.connection.HPConnectionFactory;
import com.daltador.alive.data_access_layer.connection.IHPDataContext;
import com.daltador.alive.entities.proxy.ProxyMeaning;

import java.util.Collection;
import java.util.List;

public class ProviderMergeMeaning extends HPAbstractProvider {
	
	/**
	 * The code, not the ordinal, is what every query binds against the type column.
	 */
	public enum EMergeEntry {
		NONE(0),
		WORD(1);
		
		public final int code;
		
		EMergeEntry(int val) {
			this.code = val;
		}
	}
	
	private static final TableMergeMeaning TABLE = TableMergeMeaning.create("TMergeMeaning");
	private static final EntryBuilder BUILDER = new EntryBuilder();
	
	public ProviderMergeMeaning(IHPDataContext data_context) {
		super(data_context);
	}
	
	@Override
	protected Table getTable() {
		return TABLE;
	}
	
	@Override
	protected HPConnectionFactory getFactory(IHPDataContext data_context) {
		return new FactoryMaster(data_context);
	}
	
	/**
	 * Binds the type code, meaning and locale in that order, matching the three placeholders of
	 * SQL_GET_BY_MEANING_LOCALE.
	 */
	public List<ProxyMeaning> getByMeaning(EMergeEntry type, String meaning, String locale) {
		return select(SQL_GET_BY_MEANING_LOCALE, new String[]{String.valueOf(type.code), meaning, locale}, 
				BUILDER);
	}
	
	/**
	 * Picks the highest version among rows with this type, meaning and locale: with versions 2 and
	 * 5 present, the version 5 row is returned.
	 */
	public ProxyMeaning getSingleByMeaning(EMergeEntry type, String meaning, String locale) {
		return selectSingle(SQL_GET_SINGLE_BY_MEANING_LOCALE, new String[]{String.valueOf(type.code), meaning, 
				locale}, BUILDER, null);
	}
	
	/**
	 * Applies no locale filter, so matching rows for every locale come back.
	 */
	public List<ProxyMeaning> getByMeaning(EMergeEntry type, String meaning) {
		return select(SQL_GET_BY_MEANING, new String[]{String.valueOf(type.code), meaning}, BUILDER);
	}
	
	public List<ProxyMeaning> getByProduct(int product_id) {
		return select(SQL_GET_BY_PRODUCT, new String[]{String.valueOf(product_id)}, BUILDER);
	}
	
	/**
	 * The generic parameter lets callers pass collections of ProxyMeaning subclasses, each of
	 * which receives its new id.
	 */
	public <T extends ProxyMeaning> void insert(Collection<T> items) throws DBaseException {
		insert(items, new BinderInsert<T>());
	}
	
	
	@Override
	protected int getConnectionID() {
		return -1;
	}
	
	/**
	 * These queries read TABLE during static initialisation, so they must stay below its
	 * declaration.
	 */
	private static final String SQL_GET_BY_MEANING_LOCALE = String.format(
			"SELECT %s FROM %s WHERE %s=? AND %s=? AND %s=?",
			TABLE, TABLE.getName(), TABLE.type, TABLE.meaning, TABLE.locale
	);
	
	private static final String SQL_GET_SINGLE_BY_MEANING_LOCALE = String.format(
			"SELECT %s FROM %s WHERE %s=? AND %s=? AND %s=? ORDER BY %s DESC LIMIT 1",
			TABLE, TABLE.getName(), TABLE.type, TABLE.meaning, TABLE.locale, TABLE.version
	);
	
	private static final String SQL_GET_BY_MEANING = String.format(
			"SELECT %s FROM %s WHERE %s=? AND %s=?", TABLE, TABLE.getName(), 
			TABLE.type, TABLE.meaning
	);
	
	private static final String SQL_GET_BY_PRODUCT = String.format(
			"SELECT %s FROM %s WHERE %s=?", TABLE, TABLE.getName(),
			TABLE.productId
	);
	
	private static final String SQL_DELETE_BY_PRODUCT = String.format(
			"DELETE FROM %s WHERE %s=?", TABLE.getName(), TABLE.productId
	);
	
	/**
	 * Removes every row of the product in one statement; a product with no rows deletes nothing.
	 */
	public void deleteByProduct(int product_id) throws DBaseException {
		execSQL(SQL_DELETE_BY_PRODUCT, new String[]{String.valueOf(product_id)});
	}
	
	protected static class TableMergeMeaning extends Table {

		/**
		 * Indexes 1 to 6 are both the cursor positions in EntryBuilder and the parameter positions
		 * in BinderInsert.
		 */
		public Column productId = new Column("product_id", 1);
		public Column objectId = new Column("object_id", 2);
		public Column type = new Column("type", 3);
		public Column meaning = new Column("meaning", 4);
		public Column locale = new Column("locale", 5);
		public Column version = new Column("version", 6);
		
		private TableMergeMeaning(String name) {
			super(name);
		}
		
		private static TableMergeMeaning create(String name) {
			TableMergeMeaning table = new TableMergeMeaning(name);
			prepare(table);
			return table;
		}

	}
	
	private static class EntryBuilder implements IEntryBuilder<ProxyMeaning> {
		public ProxyMeaning create(Cursor cursor, IDbContext context) {
			ProxyMeaning item = new ProxyMeaning();
			
			item.setId(cursor.getInt(TABLE.id.Index));
			item.setProductId(cursor.getInt(TABLE.productId.Index));
			item.setObjectId(cursor.getInt(TABLE.objectId.Index));
			item.setType(cursor.getInt(TABLE.type.Index));
			item.setMeaning(cursor.getString(TABLE.meaning.Index));
			item.setLocale(cursor.getString(TABLE.locale.Index));
			item.setVersion(cursor.getInt(TABLE.version.Index));
			
			return item;
		}
	}
	
	private static class BinderInsert<T extends ProxyMeaning> extends Binder<T> {
		@Override
		public String getQuery() {
			return TABLE.getQueryInsert();
		}
		
		public void bind(T item, SQLiteStatement stmt) {
			// Each value is bound at its column's Index rather than at a literal number, so
			// parameter positions follow the table definition.
			stmt.bindLong(TABLE.productId.Index, item.getProductId());
			stmt.bindLong(TABLE.objectId.Index, item.getObjectId());
			stmt.bindLong(TABLE.type.Index, item.getType());
			stmt.bindString(TABLE.meaning.Index, item.getMeaning());
			stmt.bindString(TABLE.locale.Index, item.getLocale());
			stmt.bindLong(TABLE.version.Index, item.getVersion());
		}
		
		@Override
		public void update(T item, int new_id) {
			item.setId(new_id);
		}
	}
	
}
