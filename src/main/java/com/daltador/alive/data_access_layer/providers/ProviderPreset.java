/*
 * Reads and inserts preset rows of the TPresets table, choosing the connection from the account id
 * passed to each call. createItem turns a row into a PresetBase. It is reached through the base
 * class build hook for base queries, and through EntryBuilder, which passes the base object to
 * BuilderPreset, when a full Preset is needed. The query strings are prebuilt, and per call the
 * code appends sorting or an OR filter over parent ids, or formats in the sub-preset type and
 * limit. Inserts go through BinderInsert, which binds thirteen values by position and writes each
 * new id back with changeId.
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
import com.daltador.alive.entities.Preset;
import com.daltador.alive.entities.PresetBase;
import com.daltador.alive.entities.builders.BuilderPreset;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProviderPreset extends ProviderEntity<PresetBase> {

    private static final TablePreset TABLE = TablePreset.create("TPresets");
    /**
     * One static EntryBuilder, and therefore one BuilderPreset, is reused by every query that
     * builds full Preset objects.
     */
    private static final EntryBuilder BUILDER = new EntryBuilder();

    /**
     * Column lists and the table name are fixed at class load; filters, sorting, and the
     * sub-preset type and limit are added per call.
     */
    private static final String
            SqlSelectItemById = String.format("SELECT %s FROM %s WHERE _id=?",
            TABLE.getFields(),
            TABLE.getName()),

    SqlSelectItemByParent = String.format("SELECT %s FROM %s WHERE parent_id=?",
            TABLE.getFields(),
            TABLE.getName()),

    SqlSelectItemByParentOrdered = String.format(
            "SELECT %s FROM %s WHERE parent_id=? ORDER BY fullName COLLATE UNICODE ASC",
            TABLE.getFields(),
            TABLE.getName()),

    SqlSelectItemByType = String.format("SELECT %s FROM %s WHERE type=?",
            TABLE.getFields(),
            TABLE.getName()),

    SqlAllWhere = String.format("SELECT %s FROM %s WHERE ",
            TABLE.getFields(),
            TABLE.getName()),

    SqlSelectAllOrderedByParent = String.format("SELECT %s FROM %s ORDER BY %s",
            TABLE.getFields(),
            TABLE.getName(),
            TABLE.parentId),

    SqlSelectSubPreset = String.format("SELECT %s FROM %s AS ts " +
                    "JOIN TPresetsLinks AS tl ON tl.key_id=? AND tl.type=1" +
                    " AND tl.object_id=ts._id AND ",
            TABLE.getFields(), TABLE.getName()) +
            "(tl.object_type=%s OR tl.object_type=-1) LIMIT %s";

    public ProviderPreset(IHPAccountEnvironment data) {
        super(data);
    }

    @Override
    protected Table getTable() {
        return TABLE;
    }

    public List<Preset> getAllSortedByParent(int nAccountId) {
        return select(SqlSelectAllOrderedByParent, nAccountId, BUILDER);
    }

    public Preset getById(int nAccountId, int nPresetId) {
        return selectSingle(SqlSelectItemById, new String[]{String.valueOf(nPresetId)},
                getConnection(nAccountId), BUILDER, null);
    }

    public PresetBase getBaseById(int nAccountId, int nPresetId) {
        // No builder is passed, so the row comes back as the PresetBase made by the build
        // override, not as a Preset.
        return selectSingle(SqlSelectItemById, new String[]{String.valueOf(nPresetId)},
                nAccountId);
    }

    public List<Preset> getByParentId(int nAccountId, int nPresetId, ESorting order) {
        String sql = SqlSelectItemByParent;
        // Sorting is appended only when requested; NONE leaves the plain WHERE parent_id=? query.
        if (order != ESorting.NONE) {
            sql += getSorting(order);
        }
        return select(sql, new String[]{String.valueOf(nPresetId)}, nAccountId, BUILDER);
    }

    public List<PresetBase> getBaseByParentId(int nAccountId, int nPresetId, ESorting order) {
        String sql = SqlSelectItemByParent;
        if (order != ESorting.NONE) {
            sql += getSorting(order);
        }
        return select(sql, new String[]{String.valueOf(nPresetId)}, nAccountId);
    }

    public Map<Integer, List<Preset>> getMapByParent(int nAccountId, int... presetIds) {
        String query = SqlAllWhere + getOR(TABLE.parentId, presetIds) +
                getSorting(ESorting.BY_PARENT_ID_and_SORT_KEY);

        Map<Integer, List<Preset>> map = new HashMap<>();
        List<Preset> all = select(query, nAccountId, BUILDER);
        List<Preset> items = new ArrayList<>();
        // Starts unset, so the first row always opens a new entry in the map.
        Integer currentId = null;
        // Grouping works on runs: a new list starts whenever the parent id differs from the
        // previous row's, so equal parent ids must arrive together, and a parent id seen again
        // later would replace its earlier list. Ids 5, 5, 9 give 5 with two presets and 9 with
        // one.
        for (Preset item : all) {
            if (currentId == null || currentId != item.getParentId()) {
                currentId = item.getParentId();
                items = new ArrayList<>();
                map.put(currentId, items);
            }
            items.add(item);
        }
        return map;
    }

    public List<Preset> getByParent(int nAccountId, ESorting order, int... presetIds) {
        return select(SqlAllWhere + getOR(TABLE.parentId, presetIds) + getSorting(order),
                nAccountId, BUILDER);
    }

    public List<Preset> getByType(int nAccountId, Common.EPresetType type) {
        return getByType(nAccountId, type, ESorting.NONE);
    }

    public List<Preset> getByType(int nAccountId, Common.EPresetType type,
                                  ESorting order) {
        String sql = SqlSelectItemByType;
        if (order != ESorting.NONE) {
            sql += getSorting(order);
        }
        // The enum ordinal is the stored value, so reordering the EPresetType constants changes
        // which rows match.
        return select(sql, new String[]{String.valueOf(type.ordinal())}, nAccountId, BUILDER);
    }

    public List<Preset> getSubPresets(int nAccountId, int presetId,
                                      Common.EPresetType subPresetType) {
        // A count of -1 becomes LIMIT -1, which SQLite treats as no row limit.
        return getSubPresets(nAccountId, presetId, subPresetType, -1);
    }

    public List<Preset> getSubPresets(int nAccountId, int presetId,
                                      Common.EPresetType subPresetType, int count) {
        // The format call on SqlSelectSubPreset filled only the fields and table name, because the
        // object-type and LIMIT text was concatenated after it; its two %s are filled here. Rows
        // need a type-1 link from presetId whose object_type is the given type or -1.
        String query = String.format(SqlSelectSubPreset,
                String.valueOf(subPresetType.ordinal()),
                count);

        return select(query, new String[]{String.valueOf(presetId)}, nAccountId, BUILDER);
    }

    public <T extends PresetBase> boolean insert(int nAccountId, List<T> presets)
    {
        // Any exception from the insert is logged and becomes a false return instead of
        // propagating.
        boolean bInserted = true;
        try {
            insert(presets, new BinderInsert(), getConnection(nAccountId));
        } catch (Exception e) {
            bInserted = false;
            Log.e("ProviderPreset", "multiple insert", e);
        }
        return bInserted;
    }

    //region Builders

    @Override
    protected PresetBase build(Cursor cursor, IDbContext data) {
        return createItem(cursor, data);
    }

    private static PresetBase createItem(Cursor cursor, IDbContext data) {
        TablePreset t = TABLE;
        // Each value is read by its column's fixed Index, not by name, which fits queries that
        // select TABLE.getFields().
        PresetBase result = new PresetBase(
                cursor.getInt(t.globalType.Index),
                cursor.getInt(t.id.Index),
                cursor.getInt(t.parentId.Index),
                cursor.getInt(t.sortKey.Index),
                cursor.getInt(t.type.Index),
                cursor.getInt(t.state.Index),
                cursor.getString(t.name.Index),
                cursor.getString(t.parameters.Index),
                cursor.getString(t.statistics.Index),
                cursor.getString(t.creationDate.Index),
                cursor.getString(t.lastModified.Index),
                cursor.getInt(t.version.Index),
                cursor.getString(t.image.Index),
                cursor.getString(t.tag.Index));
        // The media location comes from the connection context, not from the row.
        result.setMediaLocation(data.getStorage());
        return result;
    }

    private static class EntryBuilder implements IEntryBuilder<Preset> {

        private final BuilderPreset _builder = new BuilderPreset();

        @Override
        public Preset create(Cursor cursor, IDbContext data) {
            // The PresetBase is built from the row first, then BuilderPreset turns it into a full
            // Preset.
            return _builder.getUnit(createItem(cursor, data));
        }
    }

//endregion

    public static class GameExtension {
        public static final String
                GuidWordGame = "3960145b-bcbb-4211-907e-6730de2dc67c",
                GuidPictureGame = "cb2dbbe7-c342-4e77-813d-f17d00e898dd";

        private GameExtension() {
        }

        public static boolean isDefault(String guid) {
            // Calling equals on the constants makes a null guid return false instead of throwing.
            return GuidPictureGame.equals(guid) || GuidWordGame.equals(guid);
        }
    }

    private static class TablePreset extends TableCommon {
        public Column image = new Column("image", 13);

        private TablePreset(String name) {
            super(name);
        }

        private static TablePreset create(String name) {
            // prepare runs after construction, when the image field is already assigned, because
            // subclass field initialisers run only once super(name) has returned.
            TablePreset table = new TablePreset(name);
            prepare(table);
            return table;
        }
    }

    private static class BinderInsert<T extends PresetBase> extends Binder<T> {
        @Override
        public String getQuery() {
            return TABLE.getQueryInsert();
        }

        @Override
        public void bind(T unit, SQLiteStatement statement) {
            // Position 1 always gets the READER flag, whatever the unit holds, and no id is bound;
            // positions 2 to 13 follow the notes at the end of each line.
            statement.bindLong(1, Common.EGlobalType.READER.flag); // globalType
            statement.bindLong(2, unit.getParentId());// parentId
            statement.bindLong(3, unit.getSortKey());// sortKey
            statement.bindLong(4, unit.getPresetTypeBase());// type
            statement.bindLong(5, unit.getStateFlags());// state
            statement.bindString(6, unit.getName());// name
            statement.bindString(7, unit.getParametersString());// parameters
            statement.bindString(8, unit.getStatistics());// statistics
            statement.bindString(9, unit.getDateCreationString());// creationDate
            statement.bindString(10, unit.getDateLastModifiedString());// lastModified
            statement.bindLong(11, unit.getVersion());// version
            statement.bindString(12, unit.Image);// image
            statement.bindString(13, unit.getTagKey());// tag
        }

        @Override
        public void update(T unit, int id) {
            // Stores the id given for the inserted row on the preset.
            unit.changeId(id);
        }
    }
}
