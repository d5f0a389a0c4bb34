/*
 * Declares a four-column table and overrides getQueryInsert. On the first call it builds a
 * parameterized INSERT covering every column in the inherited _columns list, and it reuses that
 * string afterwards.
 */
package com.daltador.alive.data_access_layer.providers.tables;

import android.text.TextUtils;

import com.daltador.alive.common.data_access_layer.providers.Column;
import com.daltador.alive.data_access_layer.providers.Table;

import java.util.ArrayList;
import java.util.List;

public class TableFtsMessage extends Table {
    public Column userId = new Column("user_id", 1);
    public Column chatId = new Column("chat_id", 2);
    public Column lng = new Column("lng", 3);
    public Column txt = new Column("txt", 4);

    /**
     * Cache for getQueryInsert; it is null until the first call.
     */
    private String _bindInsert;

    public TableFtsMessage(String name, String alias) {
        super(name, alias);
    }

    public static TableFtsMessage create(String name, String alias) {
        return create(name, alias, 0);
    }

    public static TableFtsMessage create(String name, String alias, int startIndex) {
        TableFtsMessage table = new TableFtsMessage(name, alias);
        prepare(table, startIndex);
        return table;
    }

    @Override
    public String getQueryInsert() {
        // Built once and never rebuilt, so columns added to _columns or a changed _name after the
        // first call do not appear in the statement.
        if (_bindInsert == null) {
            List<Column> columns = _columns;
            List<String>  columnsName = new ArrayList<>(columns.size());
            List<String> columnsValue = new ArrayList<>(columns.size());
            for (Column column : columns) {
                columnsName.add(column.Name);
                columnsValue.add("?");
            }
            // Uses _name, not the alias. If _columns holds the four columns above in order, the
            // result is INSERT INTO <name> (user_id,chat_id,lng,txt) VALUES (?,?,?,?).
            _bindInsert = String.format("INSERT INTO %s (%s) VALUES (%s)", _name, TextUtils.join(",", columnsName), TextUtils.join(",", columnsValue));
        }
        return _bindInsert;
    }
}
