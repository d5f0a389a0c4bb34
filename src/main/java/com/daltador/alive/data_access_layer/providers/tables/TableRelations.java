/*
 * Declares a relations table with nine columns numbered 1 to 9. create builds an instance from the
 * name and alias and runs prepare on it, with startIndex 0 unless one is given.
 */
package com.daltador.alive.data_access_layer.providers.tables;

import com.daltador.alive.common.data_access_layer.providers.Column;
import com.daltador.alive.data_access_layer.providers.Table;

public class TableRelations extends Table {
    public Column userA = new Column("user_a", 1);
    public Column userB = new Column("user_b", 2);
    public Column type = new Column("type", 3);
    public Column uuid = new Column("uuid", 4);
    public Column date = new Column("date", 5);
    public Column state = new Column("state", 6);
    public Column protocol = new Column("protocol", 7);
    public Column data = new Column("data", 8);
    public Column action = new Column("action", 9);

    /**
     * Protected constructors leave room for subclasses. This one passes only a name to Table,
     * while both factories use the name-and-alias form.
     */
    protected TableRelations(String name) {
        super(name);
    }

    protected TableRelations(String name, String alias) {
        super(name, alias);
    }

    public static TableRelations create(String name, String alias) {
        return create(name, alias, 0);
    }

    public static TableRelations create(String name, String alias, int startIndex) {
        TableRelations table = new TableRelations(name, alias);
        prepare(table, startIndex);
        return table;
    }
}
