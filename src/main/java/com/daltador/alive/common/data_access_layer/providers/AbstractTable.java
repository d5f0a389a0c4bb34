/*
 * Describes a database table as a name, an optional alias and an ordered list of Column objects,
 * and builds SQL text from that list. A subclass declares its columns as public Column or Column[]
 * fields and passes itself to prepare. prepare collects those fields by reflection, sets their
 * aliases, shifts their indexes and sorts the list by Index. Each query getter reads the list once
 * and caches its text, so prepare must run before the first getter call. The INSERT, INSERT OR
 * IGNORE and INSERT OR REPLACE builders leave out the first column in sorted order, while
 * getQueryInsertAll, getFields and getAliases keep every column.
 */
package com.daltador.alive.common.data_access_layer.providers;

import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class AbstractTable {
    protected final String _name;
    /**
     * Built once in the constructor and not recomputed later.
     */
    private String _nameWithAlias;
    private String _alias;
    /**
     * _fields, _aliases and each _binding* field cache one result; null means it has not been
     * built yet, and once built it is returned unchanged.
     */
    private String _fields;
    private String _aliases;
    private String _bindingInsert;
    private String _bindingInsertIgnore;
    private String _bindingInsertAll;
    private String _bindingInsertReplace;
    /**
     * Filled by addColumn, normally through prepare, and put in ascending Index order by sort;
     * position 0 of the sorted list is the column the partial insert builders skip.
     */
    protected final List<Column> _columns;

    protected AbstractTable(String name) {
        this(name, null);
    }

    protected AbstractTable(String name, String alias) {
        _columns = new ArrayList<>();
        _name = name;
        _alias = alias;
        _nameWithAlias = name + " AS " + _alias;
    }

    public String getNameWithAlias() {
        return _nameWithAlias;
    }

    public String getName() {
        return _name;
    }

    /**
     * Appends without sorting and without clearing any cached text, so a column added after a
     * query getter has run is absent from that getter's result.
     */
    protected void addColumn(Column column) {
        _columns.add(column);
    }

    public String getQueryInsert() {
        if (_bindingInsert == null) {
            // Drops the first column of the list, which for a Table is normally id at Index 0. The
            // list must hold at least one column, because subList(1, 0) on an empty list throws.
            List<Column> columns = _columns.subList(1, _columns.size());
            List<String> columnNames = new ArrayList<>(columns.size());
            List<String> values = new ArrayList<>(columns.size());
            for (Column column : columns) {
                columnNames.add(column.Name);
                values.add("?");
            }
            // For a table t with sorted columns _id, a, b the result is INSERT INTO t (a,b) VALUES
            // (?,?); SELECT last_insert_rowid(), so a and b take placeholders 1 and 2.
            _bindingInsert = String.format("INSERT INTO %s (%s) VALUES (%s); SELECT last_insert_rowid()", _name,
                    TextUtils.join(",", columnNames), TextUtils.join(",", values));
        }
        return _bindingInsert;
    }

    public String getQueryInsertAll() {
        // Keeps its own cache, separate from getQueryInsert.
        if (_bindingInsertAll == null) {
            // Covers every column, the first one included: with _id, a, b the text lists three
            // columns and three placeholders, and the caller must bind a value for _id too.
            List<String> columnNames = new ArrayList<>(_columns.size());
            List<String> values = new ArrayList<>(_columns.size());
            for (Column column : _columns) {
                columnNames.add(column.Name);
                values.add("?");
            }
            _bindingInsertAll = String.format("INSERT INTO %s (%s) VALUES (%s); SELECT last_insert_rowid()", _name,
                    TextUtils.join(",", columnNames), TextUtils.join(",", values));
        }
        return _bindingInsertAll;
    }

    /**
     * Builds the INSERT OR REPLACE text, with the same columns as getQueryInsertOrIgnore and its own cache.
     */
    public String getQueryInsertOrReplace() {
        if (_bindingInsertReplace == null) {
            // Same column set and precondition as getQueryInsert: the first column is left out,
            // and an empty list throws here.
            List<Column> columns = _columns.subList(1, _columns.size());
            List<String> columnNames = new ArrayList<>(columns.size());
            List<String> values = new ArrayList<>(columns.size());
            for (Column column : columns) {
                columnNames.add(column.Name);
                values.add("?");
            }
            _bindingInsertReplace = String.format("INSERT OR REPLACE INTO %s (%s) VALUES (%s); SELECT last_insert_rowid()", _name,
                    TextUtils.join(",", columnNames), TextUtils.join(",", values));
        }
        return _bindingInsertReplace;
    }

    public String getQueryInsertOrIgnore() {
        if (_bindingInsertIgnore == null) {
            // Only the conflict clause differs from getQueryInsert: in SQLite, a row that
            // conflicts on a unique key is left as it is and no new row is written.
            List<Column> columns = _columns.subList(1, _columns.size());
            List<String> columnNames = new ArrayList<>(columns.size());
            List<String> values = new ArrayList<>(columns.size());
            for (Column column : columns) {
                columnNames.add(column.Name);
                values.add("?");
            }
            _bindingInsertIgnore = String.format("INSERT OR IGNORE INTO %s (%s) VALUES (%s); SELECT last_insert_rowid()", _name,
                    TextUtils.join(",", columnNames), TextUtils.join(",", values));
        }
        return _bindingInsertIgnore;
    }

    public String getFields() {
        if (_fields == null) {
            // TextUtils.join calls toString on each Column, which returns Name, so columns _id, a,
            // b give _id,a,b; toString below returns this same cached text.
            _fields = TextUtils.join(",", _columns);
        }
        return _fields;
    }

    public String getAliases() {
        if (_aliases == null) {
            List<String> aliases = new ArrayList<>(_columns.size());
            for (Column column : _columns) {
                // Alias is set only by prepare, and only when the table has an alias; for table
                // alias x and column a the entry is x.a.
                aliases.add(column.Alias);
            }
            _aliases = TextUtils.join(",", aliases);
        }
        return _aliases;
    }

    protected void sort() {
        // Ascending by Index. Collections.sort is stable, so columns with equal Index keep the
        // order in which they were added.
        Collections.sort(_columns, (column, column2) -> column.Index - column2.Index);
    }

    public int size() {
        return _columns.size();
    }

    @Override
    public String toString() {
        return getFields();
    }

    public String getAlias() {
        return _alias;
    }

    /**
     * Same as prepare(table, 0), so indexes stay as declared.
     */
    protected static <T extends AbstractTable> void prepare(T table) {
        prepare(table, 0);
    }

    /**
     * Run this once per table instance. Each run adds the columns again and shifts the Index of
     * the same Column objects again, because it changes them in place.
     */
    protected static <T extends AbstractTable> void prepare(T table, int indexSift) {
        // Class.getFields returns only public fields, including inherited ones such as Table.id.
        // Its order is not specified, which is why sort runs at the end.
        Field[] fields = table.getClass().getFields();
        try {
            for (Field field : fields) {
                // The declared type must match exactly, so a field declared as a Column subclass
                // or as a List is ignored.
                if (field.getType().equals(Column.class) || field.getType().equals(Column[].class)) {
                    Object value = field.get(table);
                    // Null fields and null arrays are skipped. A null element inside a Column[] is
                    // not checked; it throws and ends the loop in the catch below.
                    if (value != null) {
                        // The runtime class must also be exactly Column, so a subclass instance
                        // stored in a Column field is skipped.
                        if (value.getClass().equals(Column.class)) {
                            Column column = (Column) value;
                            // With alias x and Name a, Alias becomes x.a; without a table alias,
                            // Alias keeps whatever it held.
                            if (table.getAlias() != null)
                                column.Alias = table.getAlias() + "." + column.Name;
                            // Example: an indexSift of 3 moves a column declared with Index 1 to
                            // Index 4, which also moves the position used by the Column's own bind
                            // overloads.
                            column.Index = column.Index + indexSift;
                            table.addColumn(column);
                        } else if (value.getClass().equals(Column[].class)) {
                            Column[] columns = (Column[]) value;

                            for (Column column : columns) {
                                if (table.getAlias() != null)
                                    column.Alias = table.getAlias() + "." + column.Name;
                                column.Index = column.Index + indexSift;
                                table.addColumn(column);
                            }
                        }
                    }
                }
            }
            // Sorting after all fields are read puts the list in Index order whatever the
            // reflection order was.
            table.sort();
        } catch (Exception e) {
            // Any exception is logged and swallowed. Columns added before the failure stay in the
            // list, sort is skipped, and the caller gets no signal.
            Log.e("", "", e);
        }
    }

    /**
     * Shared column name strings for Column constructors; Id is _id, the name Table gives its id
     * column.
     */
    public static class Fields {
        public static final String Category = "category";
        public static final String AudioTag = "audio_tag";
        public static final String Avatar = "avatar_url";
        public static final String Birthday = "birthday";
        public static final String ChatId = "chat_id";
        public static final String Data = "data";
        public static final String CreationDate = "creation_date";
        public static final String Date = "date";
        public static final String Description = "description";
        public static final String FileToken = "file_token";
        public static final String FirstName = "first_name";
        public static final String Gender = "gender";
        public static final String GlobalId = "global_id";
        public static final String GlobalType = "global_type";
        public static final String Header = "header";
        public static final String Id = "_id";
        public static final String Image = "image";
        public static final String KeyId = "key_id";
        public static final String LastModified = "last_modified";
        public static final String LastName = "last_name";
        public static final String Length = "length";
        public static final String Level = "level";
        public static final String Locale = "locale";
        public static final String Location = "location";
        public static final String Meaning = "meaning";
        public static final String DataType = "data_type";
        public static final String Name = "name";
        public static final String ObjectId = "object_id";
        public static final String ObjectType = "object_type";
        public static final String Offset = "offset";
        public static final String Parameters = "parameters";
        public static final String ParentId = "parent_id";
        public static final String ParentType = "parent_type";
        public static final String Phrase = "phrase";
        public static final String Phrasebook = "phrasebook";
        public static final String Position = "position";
        public static final String PrivateData = "private_data";
        public static final String PrivateSettings = "private_settings";
        public static final String PrivateVersion = "private_version";
        public static final String Product = "product";
        public static final String ProductId = "product_id";
        public static final String PublicData = "public_data";
        public static final String PublicSettings = "public_settings";
        public static final String Reason = "reason";
        public static final String ReferenceName = "ref_name";
        public static final String Scheme = "scheme";
        public static final String SearchPlace = "search_place";
        public static final String SearchText = "search_text";
        public static final String SecondName = "second_name";
        public static final String Size = "size";
        public static final String SortKey = "sort_key";
        public static final String State = "state";
        public static final String Statistics = "statistics";
        public static final String Tag = "tag";
        public static final String Text = "text";
        public static final String TimeStamp = "time_stamp";
        public static final String Title = "title";
        public static final String Type = "type";
        public static final String Type2 = "type_2";
        public static final String UserId = "user_id";
        public static final String UseCount = "use_count";
        public static final String Version = "version";
        public static final String VersionMarker = "version_marker";
    }
}
