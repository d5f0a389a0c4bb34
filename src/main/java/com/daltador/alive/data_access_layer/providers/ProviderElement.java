/*
 * Reads and writes rows of the TElements table as element entities on a per-connection repository.
 * Read methods build LRElement objects from cursor rows, either through the shared EntryBuilder or
 * through the build override used by the inherited untyped select paths. Parent-based reads can
 * filter by a category bitmask, group results by category, or group results by parent id. Writes
 * go through Binder subclasses for insert, delete by parent, sort-key update and parameters
 * update. TableElement fixes the column positions used both to read cursors and to bind
 * statements.
 */
package com.daltador.alive.data_access_layer.providers;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.daltador.alive.common.data_access_layer.connection.Binder;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;
import com.daltador.alive.common.data_access_layer.providers.Column;
import com.daltador.alive.common.data_access_layer.providers.IEntryBuilder;
import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.Element;
import com.daltador.alive.entities.ElementBase;
import com.daltador.alive.entities.LRElement;
import com.daltador.alive.entities.Set;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class ProviderElement extends ProviderEntity<ElementBase> {
    /**
     * Shared by every query, builder and binder here; each Column's Index is used as the cursor
     * read position in createItem and as the bind position in BinderInsert.
     */
    private static final TableElement TABLE = TableElement.create("TElements");
    private static final EntryBuilder BUILDER = new EntryBuilder();
    private static final String SqlSelectItemById = String.format("SELECT %s FROM %s WHERE _id=?",
            TABLE.getFields(), TABLE.getName());

    private static final String SQL_SELECT_BY_PARENT = String.format("SELECT %s FROM %s WHERE %s=?",
            TABLE, TABLE.getName(), TABLE.parentId);

    /**
     * The second argument is a category bitmask, so a row matches when its type shares at least
     * one bit with the mask.
     */
    private static final String SqlSelectItemByParentFiltered = String.format("SELECT %s FROM %s WHERE parent_id=? AND (type & ? != 0)",
            TABLE.getFields(), TABLE.getName());

    /**
     * Formatted in two stages: the fields and table name are filled here, and the returned string
     * keeps "(%s)" for the id list that callers insert later.
     */
    private static final String SqlSelectItemByParents = String.format("SELECT %s FROM %s WHERE parent_id IN ",
            TABLE.getFields(), TABLE.getName()) + "(%s) ";

    public ProviderElement(IHPAccountEnvironment environment) {
        super(environment);
    }

    @Override
    protected Table getTable() {
        return TABLE;
    }

    public Element getById(int connId, int elementId) {
        // Builds through BUILDER, so the result is an LRElement, while getBaseById below goes
        // through the build override.
        return selectSingle(SqlSelectItemById, new String[]{String.valueOf(elementId)}, getConnection(connId), BUILDER, null);
    }

    public ElementBase getBaseById(int connId, int elementId) {
        return selectSingle(SqlSelectItemById, new String[]{String.valueOf(elementId)}, connId);
    }

    public List<LRElement> getByParentId(int connId, int parentId, ESorting sortMode) {
        String sql = sortMode == ESorting.NONE
                ? SQL_SELECT_BY_PARENT : SQL_SELECT_BY_PARENT + getSorting(sortMode);
        return select(sql, new String[]{String.valueOf(parentId)}, getConnection(connId), BUILDER);
    }

    /**
     * ORs every category value into one mask and pre-creates an empty list per category key. For
     * categories with values 1 and 4 the mask is 5 and the result has keys 1 and 4.
     */
    public SparseArray<List<LRElement>> getByParentIdOrdered(int connId, int parentId, Common.EElementCategory... elementsTypes) {
        int eTypesInt = 0;
        SparseArray<List<LRElement>> types = new SparseArray<>(elementsTypes.length);
        for (Common.EElementCategory e : elementsTypes) {
            eTypesInt |= e.value;
            types.put(e.value, new ArrayList<>());
        }

        List<LRElement> elements = select(SqlSelectItemByParentFiltered, new String[]{String.valueOf(parentId), String.valueOf(eTypesInt)}, getConnection(connId), BUILDER);
        for (LRElement element : elements) {
            // Each row is appended to the list whose key equals its getCategoryBase value.
            types.get(element.getCategoryBase()).add(element);
        }
        return types;
    }

    public List<LRElement> getByParentId(int connId, int parentId, Common.EElementCategory... elementsTypes) {
        int eTypesInt = 0;
        for (Common.EElementCategory e : elementsTypes) {
            eTypesInt |= e.value;
        }
        // Same mask filter as getByParentIdOrdered, but the rows come back in one flat list.
        return select(SqlSelectItemByParentFiltered, new String[]{String.valueOf(parentId), String.valueOf(eTypesInt)}, getConnection(connId), BUILDER);
    }

    /**
     * Collects the parent sets' ids into an int array and defers to the varargs overload.
     */
    public <T extends Set> SparseArray<List<LRElement>> getByParents(int connId, List<T> parentSet) {
        int[] ids = new int[parentSet.size()];
        int i = 0;
        for (Set set : parentSet) {
            ids[i++] = set.getId();
        }

        return getByParents(connId, ids);
    }

    /**
     * Groups children by parent id; every requested id gets a key, even one with no children.
     */
    public SparseArray<List<LRElement>> getByParents(int connId, int... parentSet) {
        SparseArray<List<LRElement>> elements = new SparseArray<>(parentSet.length);
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < parentSet.length; i++) {
            int id = parentSet[i];
            List<LRElement> list = elements.get(id);
            // Duplicate ids are skipped. For input 5, 7, 5 the map gets keys 5 and 7 and the id
            // list is "5,7".
            if (list == null) {
                elements.put(id, new ArrayList<>());
                // separator before each id, so skipped duplicates leave no trailing comma
                if (ids.length() > 0) ids.append(",");
                ids.append(id);
            }
        }
        // The ids are written into the SQL text instead of being bound, and each returned row is
        // added under the key equal to its parent id.
        List<LRElement> elementList = select(String.format(SqlSelectItemByParents, ids.toString()), connId, BUILDER);
        for (LRElement element : elementList) {
            elements.get(element.getParentId()).add(element);
        }
        return elements;
    }

    public List<LRElement> getByParents(int connId, Object[] parentsId) {
        // Joins the raw objects with commas and returns one flat list; duplicates are not removed
        // here.
        String tmp = String.format(SqlSelectItemByParents, TextUtils.join(",", parentsId));
        return select(tmp, null, connId, BUILDER);
    }

    public List<ElementBase> getBaseByParentId(int connId, int parentId, ESorting sortMode) {
        String sql = sortMode == ESorting.NONE
                ? SQL_SELECT_BY_PARENT : SQL_SELECT_BY_PARENT + getSorting(sortMode);
        return select(sql, new String[]{String.valueOf(parentId)}, connId);
    }

    @Override
    protected ElementBase build(Cursor cursor, IDbContext context) {
        // Delegates to createItem so the inherited select and selectSingle overloads without a
        // builder also produce LRElement instances.
        return createItem(cursor, context);
    }

    private static LRElement createItem(Cursor cursor, IDbContext context) {
        // Column order follows the TableElement indices; the id column comes from the base Table.
        LRElement item = new LRElement(
                cursor.getInt(TABLE.globalType.Index),
                cursor.getInt(TABLE.id.Index),
                cursor.getInt(TABLE.parentId.Index),
                cursor.getInt(TABLE.sortKey.Index),
                cursor.getInt(TABLE.type.Index),
                cursor.getInt(TABLE.state.Index),
                cursor.getString(TABLE.name.Index),
                cursor.getString(TABLE.parameters.Index),
                cursor.getString(TABLE.statistics.Index),
                cursor.getString(TABLE.creationDate.Index),
                cursor.getString(TABLE.lastModified.Index),
                cursor.getInt(TABLE.version.Index),
                cursor.getInt(TABLE.parentType.Index),
                cursor.getString(TABLE.tag.Index));
        // Attaches the connection context's storage to the new element.
        item.setMediaLocation(context.getStorage());
        return item;
    }

    /**
     * Inserts all items through BinderInsert on the given connection, returns true on success, and
     * on any exception logs it and returns false.
     */
    public <T extends ElementBase> boolean insert(int connId, List<T> items) {
        try {
            insert(items, new BinderInsert<>(), getConnection(connId));
            return true;
        } catch (Exception e) {
            Log.e("ProviderElement",  "multiple insert", e);
        }
        return false;
    }

    public void deleteByParents(int connId, List<Integer> parents) throws DBaseException {
        // Each parent id in the list is handed to BinderDeleteByKey keyed on the parent_id column.
        update(parents, new BinderDeleteByKey(getTable().getName(), TABLE.parentId), getConnection(connId));
    }

    /**
     * Writes each item's sort key through BinderSortKey on this table.
     */
    public <T extends Element> void updateSortKeys(int connId, Collection<T> list) throws DBaseException {
        update(list, new BinderSortKey(TABLE.getName()), getConnection(connId));
    }

    /**
     * Writes the parameters string, serialized with ECompatibility.NONE, to the row whose _id
     * equals the element's id.
     */
    public static class UpdateParameters extends Binder<Element> {
        @Override
        public String getQuery() {
            return String.format("UPDATE %s SET %s=? WHERE %s=?", TABLE.getName(), TABLE.parameters, TABLE.id);
        }

        @Override
        public void bind(Element unit, SQLiteStatement statement) {
            statement.bindString(1, unit.getParametersString(Common.ECompatibility.NONE));
            statement.bindLong(2, unit.getId());
        }
    }

    /**
     * Binds every column except the id, using the TableElement indices as 1-based parameter
     * positions.
     */
    private static class BinderInsert<T extends ElementBase> extends Binder<T> {
        @Override
        public String getQuery() {
            return TABLE.getQueryInsert();
        }

        @Override
        public void bind(T unit, SQLiteStatement statement) {
            // The global type is always bound as the READER flag, whatever the item holds.
            statement.bindLong(TABLE.globalType.Index, Common.EGlobalType.READER.flag);
            statement.bindLong(TABLE.parentId.Index, unit.getParentId());
            statement.bindLong(TABLE.sortKey.Index, unit.getSortKey());
            statement.bindLong(TABLE.type.Index, unit.getCategoryBase());
            statement.bindLong(TABLE.state.Index, unit.getStateFlags());
            statement.bindString(TABLE.name.Index, unit.getName());
            statement.bindString(TABLE.parameters.Index, unit.getParametersString());
            statement.bindString(TABLE.statistics.Index, unit.getStatistics());
            statement.bindString(TABLE.creationDate.Index, unit.getDateCreationString());
            statement.bindString(TABLE.lastModified.Index, unit.getDateLastModifiedString());
            statement.bindLong(TABLE.version.Index, unit.getVersion());
            statement.bindLong(TABLE.parentType.Index, unit.getParentTypeBase());
            statement.bindString(TABLE.tag.Index, unit.getTagKey());
        }

        @Override
        public void update(T item, int id) {
            item.changeId(id);
        }
    }

    /**
     * Stateless, so one shared instance serves all reads.
     */
    private static class EntryBuilder implements IEntryBuilder<LRElement> {
        @Override
        public LRElement create(Cursor cursor, IDbContext context) {
            return createItem(cursor, context);
        }
    }

    /**
     * Positions 1 to 13 must stay in the same order as the fields in the select lists and the
     * insert query, because reads and binds both use them.
     */
    private static class TableElement extends Table {
        public Column globalType = new Column("global_type", 1);
        public Column parentId = new Column("parent_id", 2);
        public Column sortKey = new Column("sort_key", 3);
        public Column type = new Column("type", 4);
        public Column state = new Column("state", 5);
        public Column name = new Column("name", 6);
        public Column parameters = new Column("parameters", 7);
        public Column statistics = new Column("statistics", 8);
        public Column creationDate = new Column("creation_date", 9);
        public Column lastModified = new Column("last_modified", 10);
        public Column version = new Column("version", 11);
        public Column parentType = new Column("parent_type", 12);
        public Column tag = new Column("tag", 13);

        private TableElement(String name) {
            super(name);
        }

        private static TableElement create(String name) {
            // Table.prepare runs before the table is returned, so the static queries above are
            // built from a prepared table.
            TableElement table = new TableElement(name);
            Table.prepare(table);
            return table;
        }
    }
}
