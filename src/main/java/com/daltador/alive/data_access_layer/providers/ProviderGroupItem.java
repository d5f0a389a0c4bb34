/*
 * Reads group items from the TGroupItem table by id, or by parent id with optional sorting, as
 * GroupItemBase rows or LRGroupItem units. A static TableGroupItem supplies the column list and
 * indexes, and createItem maps one cursor row to a GroupItemBase. The static EntryBuilder wraps
 * that result through BuilderGroupItem.getUnit for the LR methods.
 */
package com.daltador.alive.data_access_layer.providers;

import android.database.Cursor;

import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.common.data_access_layer.providers.IEntryBuilder;
import com.daltador.alive.entities.GroupItemBase;
import com.daltador.alive.entities.LRGroupItem;
import com.daltador.alive.entities.builders.BuilderGroupItem;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;

import java.util.List;

public class ProviderGroupItem extends ProviderEntity<GroupItemBase> {

	/**
	 * Must stay above the SQL strings, which read it while static fields initialise in text order.
	 */
	private static final TableGroupItem TABLE = TableGroupItem.create("TGroupItem");
	private final static String SqlSelectItemById = String.format("SELECT %s FROM %s WHERE _id=?",
			TABLE, TABLE.getName());
	
	/**
	 * The WHERE clause is the parent column's assignment(), and callers bind exactly one argument
	 * to it, the parent id.
	 */
	private final static String SqlSelectItemByParent = String.format("SELECT %s FROM %s WHERE %s",
			TABLE, TABLE.getName(), TABLE.parentId.assignment()
	);
	
	private final static EntryBuilder BUILDER = new EntryBuilder();

	protected ProviderGroupItem(IHPAccountEnvironment account_environment) {
		super(account_environment);
	}
	
	@Override
	protected Table getTable() {
		return TABLE;
	}
	
	public LRGroupItem getById(int db_connection_id, int id) {
		return selectSingle(SqlSelectItemById, new String[]{String.valueOf(id)}, 
				getConnection(db_connection_id), BUILDER, null
		);
	}
	
	public GroupItemBase getBaseById(int db_connection_id, int id) {
		return selectSingle(SqlSelectItemById, new String[]{String.valueOf(id)}, db_connection_id);
	}
	
	/**
	 * getSorting's text is appended after the WHERE clause only when sorting is not NONE; for NONE
	 * the shared query runs unchanged. The concatenation creates a new string, so the static query
	 * stays the same across calls.
	 */
	public List<LRGroupItem> getByParentId(int db_connection_id, int parent_id, ESorting sorting) {
		String sql = SqlSelectItemByParent;
		if (sorting != ESorting.NONE)
			sql += getSorting(sorting);
		return select(sql, new String[]{String.valueOf(parent_id)}, 
				db_connection_id, BUILDER);
	}
	
	/**
	 * Same sorting rule as getByParentId, but rows go through the build override and come back as
	 * GroupItemBase.
	 */
	public List<GroupItemBase> getBaseByParentId(int db_connection_id, int parent_id, ESorting sorting) {
		String sql = SqlSelectItemByParent;
		if (sorting != ESorting.NONE)
			sql += getSorting(sorting);
		return select(sql, new String[]{String.valueOf(parent_id)}, 
				db_connection_id);
	}
	
	@Override
	protected GroupItemBase build(Cursor c, IDbContext context) {
		return createItem(c, context);
	}
	
	/**
	 * Unlike the group mapping there is no statistics column; the arguments must follow the
	 * GroupItemBase constructor's order.
	 */
	private static GroupItemBase createItem(Cursor c, IDbContext context) {
		return new GroupItemBase(
				c.getInt(TABLE.globalType.Index), 	// global type
				c.getInt(TABLE.id.Index), 			// id
				c.getInt(TABLE.parentId.Index), 	// parent_id
				c.getInt(TABLE.sortKey.Index), 		// sort_key
				c.getInt(TABLE.type.Index), 		// type
				c.getInt(TABLE.state.Index), 		// state
				c.getString(TABLE.name.Index), 		// name
				c.getString(TABLE.parameters.Index), // parameters
				c.getString(TABLE.creationDate.Index), // creation_date
				c.getString(TABLE.lastModified.Index), // last_modified
				c.getInt(TABLE.version.Index),		 // version
				c.getString(TABLE.tag.Index) // tag
		);
	}
	
	private static class TableGroupItem extends TableCommon {
		private TableGroupItem(String name) {
			super(name);
		}
		
		/**
		 * The table is prepared before it is returned, so the static TABLE is ready before any
		 * query string is formatted from it.
		 */
		private static TableGroupItem create(String name) {
			TableGroupItem table = new TableGroupItem(name);
			TableGroupItem.prepare(table);
			return table;
		}
	}
	
	private static class EntryBuilder implements IEntryBuilder<LRGroupItem> {
		
		private final BuilderGroupItem _builder = new BuilderGroupItem();
		
		@Override
		public LRGroupItem create(Cursor cursor, IDbContext context) {
			return _builder.getUnit(createItem(cursor, context));
		}
		
	}
	
}
