/*
 * Adds a public id column, _id at Index 0, so prepare picks it up through reflection, and builds a
 * cached UPDATE text. The update sets every column except the first in sorted order and matches on
 * id.
 */
package com.daltador.alive.common.data_access_layer.providers;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class Table  extends AbstractTable{
    public final Column id = new Column(Fields.Id, 0);
    private String _bindingUpdate;

    protected Table(String name) {
        this(name, null);
    }

    protected Table(String name, String alias) {
        super(name, alias);
    }

    public String getQueryUpdate() {
        if (_bindingUpdate == null) {
            List<Column> columns = _columns.subList(1, _columns.size());
            List<String> columnNames = new ArrayList<>(columns.size());
            for (Column column : columns) {
                columnNames.add(column.Name + "=?");
            }
            // With table t and sorted columns _id, a, b the text is UPDATE t SET a=?,b=? WHERE
            // _id=?, so the id binds at placeholder 3; an empty column list throws at subList.
            _bindingUpdate = String.format("UPDATE %s SET %s WHERE %s=?", _name,
                    TextUtils.join(",", columnNames), id);
        }
        return _bindingUpdate;
    }
}
