/*
 * Reads groups from the TGroup table by id, parent id, full name or the default-font name, and
 * returns either plain GroupBase rows or LRGroup units. Every query uses one static TableGroup,
 * whose column indexes drive createItem, which turns a cursor row into a GroupBase. The base
 * methods reach createItem through the build override. The LR methods pass the static
 * EntryBuilder, which wraps the same GroupBase through BuilderGroup.getUnit. The default-font
 * group id is fetched once and kept in instance state.
 */
package com.daltador.alive.data_access_layer.providers;

import android.database.Cursor;

import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.common.data_access_layer.providers.IEntryBuilder;
import com.daltador.alive.entities.Group;
import com.daltador.alive.entities.GroupBase;
import com.daltador.alive.entities.LRGroup;
import com.daltador.alive.entities.builders.BuilderGroup;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;

import java.util.List;

/**
 * Provider of {@link GroupBase} from TGroup
 */
public class ProviderGroup extends ProviderEntity<GroupBase> {
	/**
	 * The value matched against the name column in getDefaultFontGroup.
	 */
	public static final String DefaultFontGroupName = "Default Fonts";
	/**
	 * Declared before the SQL strings below because static fields initialise in text order; moved
	 * below them, TABLE would still be null when those strings are formatted.
	 */
	private static final TableGroup TABLE = TableGroup.create("TGroup");
	private static final EntryBuilder BUILDER = new EntryBuilder();
	
	/**
	 * Each of the three queries here has one placeholder, and every caller passes a one-element
	 * argument array for it.
	 */
	private final static String SqlSelectItemById = String.format("SELECT %s FROM %s WHERE _id=?",
			TABLE.getFields(), TABLE.getName());
	
	private final static String SqlSelectItemByParent = String.format("SELECT %s FROM %s WHERE parent_id=?",
			TABLE.getFields(), TABLE.getName());
	
	private final static String SqlSelectItemByName = String.format("SELECT %s FROM %s WHERE fullName=?",
			TABLE.getFields(), TABLE.getName());
	
	/**
	 * A negative value means not yet loaded; once set, it is returned on every later call,
	 * whatever connection id is passed.
	 */
	private int _defaultFontGroupId = -1;
	
	private final BuilderGroup _builder = new BuilderGroup();

	protected ProviderGroup(IHPAccountEnvironment account_environment) {
		super(account_environment);
	}
	
	@Override
	protected Table getTable() {
		return TABLE;
	}
	
	/**
	 * Passes BUILDER, so the row goes through EntryBuilder's BuilderGroup wrapping rather than the
	 * build override.
	 */
	public Group getById(int db_connection_id, int id) {
		return selectSingle(SqlSelectItemById, new String[]{String.valueOf(id)},
				getConnection(db_connection_id), BUILDER, null
		);
	}
	
	/**
	 * The overload without a builder returns GroupBase, the type the build override produces.
	 */
	public GroupBase getBaseById(int db_connection_id, int id) {
		return selectSingle(SqlSelectItemById, new String[]{String.valueOf(id)},
				db_connection_id);
	}
	
	public List<LRGroup> getByParentId(int db_connection_id, int parent_id) {
		return select(SqlSelectItemByParent, new String[]{String.valueOf(parent_id)}, 
				db_connection_id, BUILDER);
	}
	
	/**
	 * Matches the fullName column; String.valueOf turns a null name into the text "null", which is
	 * then searched for literally.
	 */
	public LRGroup getByName(int db_connection_id, String group_name) {
		return selectSingle(SqlSelectItemByName, new String[]{String.valueOf(group_name)}, 
				getConnection(db_connection_id), BUILDER, null);
	}
	
	public GroupBase getBaseByName(int db_connection_id, String group_name) {
		return selectSingle(SqlSelectItemByName, new String[]{String.valueOf(group_name)}, 
				db_connection_id);
	}
	
	/**
	 * Looks up by the name column and type 1, unlike getByName, which matches fullName; the SQL is
	 * rebuilt on every call.
	 */
	public LRGroup getDefaultFontGroup(int db_connection_id) {
		String sql = String.format(
				"SELECT %s FROM %s WHERE name=? AND type=1", 
				TABLE, TABLE.getName()
		);
		
		return selectSingle(sql, new String[]{DefaultFontGroupName}, 
				getConnection(db_connection_id), BUILDER, null);
	}
	
	/**
	 * On the first call the field is -1, so the query runs and the assignment both stores and
	 * returns the found id, say 7; later calls skip the query and return 7. An id below zero is
	 * never kept and is fetched again each time.
	 */
	public int getDefaultFontGroupId(int db_connection_id) {
		return _defaultFontGroupId < 0 
				? _defaultFontGroupId = getDefaultFontGroup(db_connection_id).getId() 
				: _defaultFontGroupId;
	}
	
	public List<GroupBase> getBaseByParentId(int db_connection_id, int parent_id) {
		return select(SqlSelectItemByParent, new String[]{String.valueOf(parent_id)}, 
				db_connection_id);
	}
	
	@Override
	protected GroupBase build(Cursor c, IDbContext context) {
		return createItem(c, context);
	}
	
	/**
	 * Shared by build and EntryBuilder so both paths map columns identically; each value is read
	 * at its TABLE column's Index, so the column definitions decide which cursor position feeds
	 * which constructor argument.
	 */
	private static GroupBase createItem(Cursor c, IDbContext context) {
		return new GroupBase(
				c.getInt(TABLE.globalType.Index), 	// global type
				c.getInt(TABLE.id.Index), 		// id
				c.getInt(TABLE.parentId.Index), 	// parent_id
				c.getInt(TABLE.sortKey.Index), 		// sort_key
				c.getInt(TABLE.type.Index), 			// type
				c.getInt(TABLE.state.Index), 		// state
				c.getString(TABLE.name.Index), 		// name
				c.getString(TABLE.parameters.Index), // parameters
				c.getString(TABLE.statistics.Index), // statistics
				c.getString(TABLE.creationDate.Index), // creation_date
				c.getString(TABLE.lastModified.Index), // last_modified
				c.getInt(TABLE.version.Index), 		 // version
				c.getString(TABLE.tag.Index) // tag
		);
	}
	
	private static class TableGroup extends TableCommon {

		private TableGroup(String name) {
			super(name);
		}
		
		/**
		 * prepare runs on the fully built instance before it is returned, so no caller ever holds
		 * an unprepared table.
		 */
		private static TableGroup create(String name) {
			TableGroup table = new TableGroup(name);
			TableCommon.prepare(table);
			return table;
		}
		
	}
	
	/**
	 * Holds no state beyond its own BuilderGroup, so the single static instance serves every query
	 * that wants LRGroup results.
	 */
	private static class EntryBuilder implements IEntryBuilder<LRGroup> {
		private final BuilderGroup _builder = new BuilderGroup();
		
		@Override
		public LRGroup create(Cursor cursor, IDbContext context) {
			return _builder.getUnit(createItem(cursor, context));
		}
		
	}
	
}
