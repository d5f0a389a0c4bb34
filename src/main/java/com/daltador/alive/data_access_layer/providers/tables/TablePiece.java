/*
 * Declares a table of thirteen columns numbered 1 to 13 with two factories, where the two-argument
 * one uses startIndex 0. Its constructors are protected, which leaves room for subclasses.
 */
package com.daltador.alive.data_access_layer.providers.tables;

import com.daltador.alive.common.data_access_layer.providers.Column;
import com.daltador.alive.data_access_layer.providers.Table;

public class TablePiece extends Table {
    public Column globalId = new Column("global_id", 1);
    public Column type = new Column("type", 2);
    public Column count = new Column("count", 3);
    public Column type2 = new Column("type2", 4);
    public Column dependsOn = new Column("depends_on", 5);
    public Column channel = new Column("channel", 6);
    public Column marker = new Column("marker", 7);
    public Column sender = new Column("sender", 8);
    /**
     * The field is named meta but its column name is data, so queries built from it refer to data.
     */
    public Column meta = new Column("data", 9);
    public Column token = new Column("token", 10);
    public Column state = new Column("state", 11);
    public Column origin = new Column("origin", 12);
    public Column notification = new Column("notification", 13);

    /**
     * Passes only a name to Table; the factories here use the name-and-alias form instead.
     */
    protected TablePiece(String name) {
        super(name);
    }

    protected TablePiece(String name, String alias) {
        super(name, alias);
    }

    public static TablePiece create(String name, String alias) {
        return create(name, alias, 0);
    }

    public static TablePiece create(String name, String alias, int startIndex) {
        TablePiece table = new TablePiece(name, alias);
        prepare(table, startIndex);
        return table;
    }
}
