/*
 * Names one table column and carries its Index, which sets the column's place in the table's
 * sorted list and is also the parameter position for the bind overloads that take no index. The
 * overloads that take an index pass it straight to SQLiteStatement, and int values are widened
 * through bindLong. Alias stays null until AbstractTable.prepare sets it for an aliased table.
 */
package com.daltador.alive.common.data_access_layer.providers;

import android.database.sqlite.SQLiteStatement;

public class Column {
    public String Alias;
    public String Name;
    public int Index;

    public Column(String name, int index) {
        Name = name;
        Index = index;
    }

    /**
     * getFields joins columns through this, and Table's update text uses it to name id in its
     * WHERE clause.
     */
    public String toString() {
        return Name;
    }

    public String assignment() {
        return Name + "=?";
    }

    public void bind(SQLiteStatement statement, String value) {
        bind(statement, Index, value);
    }

    public void bind(SQLiteStatement statement, byte[] value) {
        bind(statement, Index, value);
    }

    public void bind(SQLiteStatement statement, int value) {
        bind(statement, Index, value);
    }

    public void bind(SQLiteStatement statement, long value) {
        bind(statement, Index, value);
    }

    public void bind(SQLiteStatement statement, int index, long value) {
        statement.bindLong(index, value);
    }

    public void bind(SQLiteStatement statement, int index, String value) {
        statement.bindString(index, value);
    }

    public void bind(SQLiteStatement statement, int index, byte[] value) {
        statement.bindBlob(index, value);
    }

    public void bind(SQLiteStatement statement, int index, int value) {
        statement.bindLong(index, value);
    }
}
