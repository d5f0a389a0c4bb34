/*
 * Reads and writes folder rows in the TFolders table through the connection chosen by each call's
 * connectionId. Rows can come back as plain FolderBase objects built by createItem, or as Folder
 * objects: EntryBuilder first builds the FolderBase with createItem and then converts it with
 * BuilderFolder. Inserts bind each folder's fields through BinderInsert and then store the id
 * returned for each row on the folder. The class also holds fixed ids for root folders and two
 * shared root Folder instances.
 */
package com.daltador.alive.data_access_layer.providers;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.daltador.alive.common.data_access_layer.connection.Binder;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.common.data_access_layer.providers.Column;
import com.daltador.alive.common.data_access_layer.providers.IEntryBuilder;
import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.Folder;
import com.daltador.alive.entities.FolderBase;
import com.daltador.alive.entities.builders.BuilderFolder;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;

import java.util.EnumSet;
import java.util.List;

public class ProviderFolder extends ProviderEntity<FolderBase>
{
	/**
	 * Fixed ids for root folders; the course and category ids also back the static root instances
	 * below.
	 */
	public final static int RootCategoryId = -10;
	public final static int RootCourseId = -11;
	public final static int RootPlaylistId = -12;
	public final static int RootTrashId = -13;
	public final static int RootGameId = -16;
	public final static int RootSmartCourseId = -30;

	/**
	 * Static shared instances marked SYSTEM; the getters return the same objects each time, so a
	 * change made to one is seen by every caller.
	 */
	static Folder RootCourse = Folder.create(Common.EFolderContent.COURSE, RootCourseId, EnumSet.of(Common.EState.SYSTEM));
	static Folder RootCategory = Folder.create(Common.EFolderContent.CATEGORY, RootCategoryId, EnumSet.of(Common.EState.SYSTEM));

	private static final EntryBuilder BUILDER = new EntryBuilder();
	private static final TableFolder TABLE = TableFolder.create("TFolders");
	private static final String SqlSelectItemById = String.format("SELECT %s FROM %s WHERE _id=?", TABLE, TABLE.getName());
	private static final String SqlSelectItemByParent = String.format("SELECT %s FROM %s WHERE parent_id=?", TABLE, TABLE.getName());
	private static final String SqlSelectAllOrderedByParent = String.format("SELECT %s FROM %s ORDER BY %s", TABLE, TABLE.getName(), TABLE.parentId);
	/**
	 * Ends with "WHERE ", so a condition must be appended before the string is run.
	 */
	private static final String SqlAllWhere = String.format("SELECT %s FROM %s WHERE ", TABLE.getFields(), TABLE.getName());

	public ProviderFolder(IHPAccountEnvironment modules)
	{
		super(modules);
	}
	
	@Override
	protected Table getTable()
	{
		return TABLE;
	}

	public List<FolderBase> getAllSortedByParent(int connectionId)
	{
		// Passes null as the arguments because the query has no parameters.
		return select(SqlSelectAllOrderedByParent, null, connectionId);
	}

	public Folder getById(int connectionId, int folderId)
	{
		// Uses BUILDER, so the row goes through createItem and then BuilderFolder, giving a full
		// Folder rather than a FolderBase.
		return selectSingle(SqlSelectItemById, new String[] { String.valueOf(folderId) }, getConnection(connectionId), BUILDER, null);
	}
	
	public FolderBase getBaseById(int connectionId, int folderId)
	{
		return selectSingle(SqlSelectItemById, new String[] { String.valueOf(folderId) }, connectionId);
	}

	public List<Folder> getByParentId(int connectionId, int parentId, ESorting sortArg)
	{
		String sql = SqlSelectItemByParent;
        // The ORDER BY text from getSorting is appended only when a sort is requested; NONE leaves
        // the parent query unchanged.
        if (sortArg != ESorting.NONE)
            sql += getSorting(sortArg);
		
		return select(sql, new String[] { String.valueOf(parentId) }, connectionId, BUILDER);
	}
	
	public List<FolderBase> getBaseByParentId(int connectionId, int parentId, ESorting sortArg)
	{
		String sql = SqlSelectItemByParent;
        if (sortArg != ESorting.NONE)
            sql += getSorting(sortArg);
		
		return select(sql, new String[] { String.valueOf(parentId) }, connectionId);
	}
	
	public <T extends FolderBase> boolean insert(int connectionId, List<T> units)
	{
		try
		{
			// Any exception is logged and reported as false, so the caller gets no exception and
			// must check the return value.
			insert(units, new BinderInsert(), getConnection(connectionId));
			return true;
		}
		catch (Exception e)
		{
			Log.e("ProviderFolder", "multiple insert", e);
			return false;
		}
	}

	public static Folder getCategoriesRoot()
	{
		return RootCategory;
	}

	public static Folder getCoursesRoot()
	{
		return RootCourse;
	}

	@Override
	protected FolderBase build(Cursor cursor, IDbContext context)
	{
		// Delegates to the static createItem so that EntryBuilder, which has no provider instance,
		// can reuse the same row mapping.
		return createItem(cursor, context);
	}

	private static FolderBase createItem(Cursor cursor, IDbContext context)
	{
		TableFolder table = TABLE;
        FolderBase unit = new FolderBase
		(
				cursor.getInt(table.globalType.Index),
				cursor.getInt(table.id.Index),
				cursor.getInt(table.parentId.Index),
				cursor.getInt(table.sortKey.Index),
				cursor.getInt(table.type.Index),
				cursor.getInt(table.state.Index),
				cursor.getString(table.name.Index),
				cursor.getString(table.parameters.Index),
				cursor.getString(table.statistics.Index),
				cursor.getString(table.creationDate.Index),
				cursor.getString(table.lastModified.Index),
                cursor.getInt(table.version.Index),
				cursor.getString(table.image.Index),
                cursor.getString(table.tag.Index)
        );
		// The media location comes from the context the row was read through, so the same folder
		// read through another context gets that context's storage.
		unit.setMediaLocation(context.getStorage());

        return unit;
	}

	private static class TableFolder extends TableCommon
	{
		/**
		 * Index 13 places the image column after the columns that TableCommon declares.
		 */
		public Column image = new Column("image", 13);

		private TableFolder(String name)
		{
			super(name);
		}

		private static TableFolder create(String name)
		{
			TableFolder table = new TableFolder(name);
			prepare(table);
			return table;
		}
	}
	
	private static class EntryBuilder implements IEntryBuilder<Folder>
	{
        private final BuilderFolder _builder = new BuilderFolder();

        @Override
		public Folder create(Cursor cursor, IDbContext context)
		{			
			// createItem maps the raw row first; BuilderFolder then produces the Folder from that
			// FolderBase.
			return _builder.getUnit(createItem(cursor, context));
		}
	}

	private static class BinderInsert<T extends FolderBase> extends Binder<T>
	{
		@Override
		public String getQuery()
		{
			return TABLE.getQueryInsert();
		}

		@Override
        public void bind(FolderBase unit, SQLiteStatement stmt)
		{
			// The global type is always bound as the READER flag, whatever value the unit holds.
			stmt.bindLong(TABLE.globalType.Index, Common.EGlobalType.READER.flag);
            stmt.bindLong(TABLE.parentId.Index, unit.getParentId());
            stmt.bindLong(TABLE.sortKey.Index, unit.getSortKey());
            stmt.bindLong(TABLE.type.Index, unit.getContentBase());
            stmt.bindLong(TABLE.state.Index, unit.getStateFlags());
            stmt.bindString(TABLE.name.Index, unit.getName());
			stmt.bindString(TABLE.parameters.Index, unit.getParametersString());
			stmt.bindString(TABLE.statistics.Index, unit.getStatistics());
			stmt.bindString(TABLE.creationDate.Index, unit.getDateCreationString());
            stmt.bindString(TABLE.lastModified.Index, unit.getDateLastModifiedString());
			stmt.bindLong(TABLE.version.Index, unit.getVersion());
            stmt.bindString(TABLE.image.Index, unit.Image);
            stmt.bindString(TABLE.tag.Index, unit.getTagKey());
		}

		@Override
        public void update(FolderBase unit, int id)
		{
			// Receives the id for the inserted row and stores it on the folder through changeId.
			unit.changeId(id);
		}
	}

	public static class UpdateParentId extends Binder<Folder>
	{
		@Override
		public String getQuery()
		{
			// Moves a folder: parameter 1 is the new parent id and parameter 2 selects the row by
			// its id, matching the order in bind.
			return String.format("UPDATE %s SET %s=? WHERE %s=?", TABLE.getName(), TABLE.parentId, TABLE.id);
		}

		@Override
		public void bind(Folder folder, SQLiteStatement stmt)
		{
			stmt.bindLong(1, folder.getParentId());
			stmt.bindLong(2, folder.getId());
		}
	}
}
