/*
 * Inserts batches of links into the TPresetsLinks table on a chosen connection. insert hands the
 * list to the inherited batch insert with a BinderInsert, which writes nine values per link and
 * then stores each new row id back on the link object. Any exception is logged and reported as
 * false instead of being thrown.
 */
package com.daltador.alive.data_access_layer.providers;

import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.daltador.alive.common.data_access_layer.connection.Binder;
import com.daltador.alive.common.data_access_layer.providers.Column;
import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.LinkBase;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;

import java.util.List;

public class ProviderLinks extends ProviderEntity {
	
	public static final TableLinks TABLE = TableLinks.create("TPresetsLinks", "tl");

	protected ProviderLinks(IHPAccountEnvironment account_environment) {
		super(account_environment);
	}
	
	@Override
	protected Table getTable() {
		return TABLE;
	}

	/**
	 * Returns true only if the whole call finishes without an exception; a failure on any link
	 * makes the result false.
	 */
	public <T extends LinkBase> boolean insert(int connection_id, List<T> links) {
		boolean ok;
		try {
			insert(links, new BinderInsert<T>(), getConnection(connection_id));
			ok = true;
		}
		catch (Exception e) {
			Log.e("ProviderLinks", "multiple insert", e);
			ok = false;
		}
		return ok;
	}
	
	/**
	 * Indexes 1 to 9 match the literal parameter positions in BinderInsert.bind, so adding or
	 * reordering a column means changing both.
	 */
	public static class TableLinks extends Table {
		public final Column globalType = new Column("global_type", 1);
		public final Column keyId = new Column("key_id", 2);
		public final Column objectId = new Column("object_id", 3);
		public final Column sortKey = new Column("sort_key", 4);
		public final Column type = new Column("type", 5);
		public final Column state = new Column("state", 6);
		public final Column parameters = new Column("parameters", 7);
		public final Column objectType = new Column("object_type", 8);
		public final Column tag = new Column("tag", 9);
		
		private TableLinks(String name, String alias) {
			super(name, alias);
		}
		
		private static TableLinks create(String name, String alias) {
			TableLinks table = new TableLinks(name, alias);
			prepare(table);
			return table;
		}
	
	}
	
	private static class BinderInsert<T extends LinkBase> extends Binder<T> {
		public String getQuery() {
			return TABLE.getQueryInsert();
		}
		
		public void bind(T item, SQLiteStatement stmt) {
			// Every link is written with the READER global type, whatever the item holds.
			stmt.bindLong(1, Common.EGlobalType.READER.flag);
			stmt.bindLong(2, item.getKeyId());
			stmt.bindLong(3, item.getDescendantId());
			stmt.bindLong(4, item.getSortKey());
			// Stores the descendant's enum ordinal, which follows declaration order, so reordering
			// that enum changes the meaning of stored values.
			stmt.bindLong(5, item.getDescendant().ordinal());
			stmt.bindLong(6, item.getStateFlags());
			stmt.bindString(7, item.getParametersString());
			stmt.bindLong(8, item.getDescendantType());
			stmt.bindString(9, item.getTagKey());
		}
		
		@Override
		public void update(T item, int id) {
			item.setId(id);
		}
	}
}
