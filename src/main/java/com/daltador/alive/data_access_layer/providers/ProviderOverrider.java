/*
 * Loads and stores override entries of the TOverriders table, and each call works on a connection
 * chosen by id. createItem first reads a row into an OverriderBase, taking each column at the
 * cursor position given by its Column index. EntryBuilder and ProfileBuilder then hand that object
 * to BuilderOverrider.getUnit to get the more specific type. Profiles are found either through a
 * link in TPresetsLinks or by filtering on the type column. Inserts bind the twelve non-id columns
 * by fixed position and write the new row id back with changeId.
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
import com.daltador.alive.entities.OverriderBase;
import com.daltador.alive.entities.OverriderPreset;
import com.daltador.alive.entities.PresetProfile;
import com.daltador.alive.entities.builders.BuilderOverrider;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;

import java.util.List;

public class ProviderOverrider extends ProviderEntity<OverriderBase>
{
    /**
     * TableOverrider declares columns 1 to 12; the id column, read as TABLE.id, comes from the
     * base Table.
     */
    private static final TableOverrider TABLE = TableOverrider.create("TOverriders");
    /**
     * Both values are enum ordinals, so the stored numbers follow the declaration order of
     * EDescendant and EOverrideType; reordering either enum changes which rows match.
     */
    private static final String ProfileDescendant = String.valueOf(Common.EDescendant.OVERRIDE_PRESET.ordinal());
    private static final String ProfileType = String.valueOf(Common.EOverrideType.PRESET_PROFILE.ordinal());
    private static final String SqlSelectItemById = String.format("SELECT %s FROM %s WHERE _id=?",                               TABLE.getFields(), TABLE.getName());
    private static final String SqlSelectItemByParent = String.format("SELECT %s FROM %s WHERE parent_id=?",                    TABLE.getFields(), TABLE.getName());
    /**
     * The inner query picks one object_id from TPresetsLinks for the given key_id, type and
     * object_type, and the outer query loads the row with that id; if no link matches, the
     * subquery gives NULL and no row is found.
     */
    private static final String SqlSelectItemProfileById = String.format("SELECT %s FROM %s WHERE _id=(SELECT object_id FROM TPresetsLinks WHERE key_id=? AND type=? AND object_type=? LIMIT 1) LIMIT 1",                TABLE.getFields(), TABLE.getName());
    /**
     * The PRESET_PROFILE ordinal is written straight into the SQL text instead of being bound as
     * an argument.
     */
    private static final String SqlSelectAllProfiles = String.format("SELECT %s FROM %s WHERE %s=%s",                  TABLE.getFields(), TABLE.getName(), TABLE.type, String.valueOf(Common.EOverrideType.PRESET_PROFILE.ordinal()));
    /**
     * One static instance, and so one BuilderOverrider, is shared by every provider instance.
     */
    private static final EntryBuilder BUILDER = new EntryBuilder();

    public ProviderOverrider(IHPAccountEnvironment environment) { super(environment); }

    @Override
    protected Table getTable() { return TABLE; }

    public OverriderPreset getById(int connectionId, int id) {
        return selectSingle(SqlSelectItemById, new String[] { String.valueOf(id) }, getConnection(connectionId), BUILDER, null);
    }

    /**
     * Uses the inherited overload that takes a connection id and no builder, whereas getById
     * passes EntryBuilder.
     */
    public OverriderBase getBaseById(int connectionId, int id) {
        return selectSingle(SqlSelectItemById, new String[] { String.valueOf(id) }, connectionId);
    }

    public PresetProfile getProfile(int connectionId, int id) {
        // The arguments fill key_id, type and object_type in that order; the cast throws
        // ClassCastException if getUnit returns something other than a PresetProfile.
        return (PresetProfile) selectSingle(SqlSelectItemProfileById,
                                    new String[] {String.valueOf(id), ProfileDescendant, ProfileType},
                                        getConnection(connectionId), BUILDER, null);
    }

    public List<PresetProfile> getAllProfiles(int connectionId) {
        // A new ProfileBuilder is made on each call, and each row's unit is cast as in getProfile.
        return select(SqlSelectAllProfiles, connectionId, new ProfileBuilder());
    }

    @Override
    protected OverriderBase build(Cursor cursor, IDbContext context) { return createItem(cursor, context); }

    /**
     * Every value is read at its Column Index, so the select list from getFields() has to place
     * each column at that position.
     */
    private static OverriderBase createItem(Cursor cursor, IDbContext context) {
        return new OverriderBase(cursor.getInt(TABLE.globalType.Index),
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
                              cursor.getString(TABLE.tag.Index));
    }

    /**
     * Same conversion as EntryBuilder, narrowed to PresetProfile by a cast.
     */
    private static class ProfileBuilder implements IEntryBuilder<PresetProfile> {
        private final BuilderOverrider _builder = new BuilderOverrider();

        @Override
        public PresetProfile create(Cursor cursor, IDbContext context) {
            return (PresetProfile) _builder.getUnit(createItem(cursor, context));
        }
    }

    private static class EntryBuilder implements IEntryBuilder<OverriderPreset> {
        private final BuilderOverrider _builder = new BuilderOverrider();

        @Override
        public OverriderPreset create(Cursor cursor, IDbContext context) {
            return _builder.getUnit(createItem(cursor, context));
        }
    }

    /**
     * The private constructor leaves create as the only way to get an instance, and create runs
     * prepare on it before returning it.
     */
    private static class TableOverrider extends Table
    {
        public Column globalType    = new Column("global_type", 1);
        public Column parentId      = new Column("parent_id", 2);
        public Column sortKey       = new Column("sort_key", 3);
        public Column type          = new Column("type", 4);
        public Column state         = new Column("state", 5);

        public Column name          = new Column("name", 6);
        public Column parameters    = new Column("parameters", 7);
        public Column statistics    = new Column("statistics", 8);
        public Column creationDate  = new Column("creation_date", 9);
        public Column lastModified  = new Column("last_modified", 10);

        public Column version       = new Column("version", 11);
        public Column tag           = new Column("tag", 12);

        private TableOverrider(String value) { super(value); }

        private static TableOverrider create(String name)
        {
            TableOverrider instance = new TableOverrider(name);
            prepare(instance);
            return instance;
        }
    }

    /**
     * Bind positions 1 to 12 are literals that match TableOverrider's column indexes, so changing
     * a column means editing both; global_type always gets the READER flag, and bindString throws
     * on null, so the six string getters must return values.
     */
    private static class BinderInsert<T extends OverriderBase> extends Binder<T>
    {
        @Override public String getQuery() { return TABLE.getQueryInsert(); }

        /**
         * Stores the identity of the inserted row in the unit through changeId.
         */
        @Override
        public void update(T unit, int identity) { unit.changeId(identity); }

        @Override
        public void bind(T unit, SQLiteStatement statement)
        {
            statement.bindLong(1, Common.EGlobalType.READER.flag);
            statement.bindLong(2, unit.getParentId());
            statement.bindLong(3, unit.getSortKey());
            statement.bindLong(4, unit.getOverriderTypeBase());

            statement.bindLong(5, unit.getStateFlags());
            statement.bindString(6, unit.getName());
            statement.bindString(7, unit.getParametersString());
            statement.bindString(8, unit.getStatistics());

            statement.bindString(9, unit.getDateCreationString());
            statement.bindString(10, unit.getDateLastModifiedString());
            statement.bindLong(11, unit.getVersion());
            statement.bindString(12, unit.getTagKey());

        }
    }

    public <T extends OverriderBase> boolean insert(int connectionId, final List<T> values)
    {
        // Any exception from the batch is logged and turned into false, so callers only learn
        // success or failure.
        try  {
            insert(values, new BinderInsert(), getConnection(connectionId));
            return true;
        }catch (Exception ex) {
            Log.e("ProviderOverrider", "multiple insert", ex);
        }

        return false;
    }

}
