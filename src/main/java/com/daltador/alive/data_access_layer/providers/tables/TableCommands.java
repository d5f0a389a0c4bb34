/*
 * Declares a commands table's ten columns and two factories: one starts at index 0, and the other
 * passes a startIndex chosen by the caller on to prepare.
 */
package com.daltador.alive.data_access_layer.providers.tables;

import com.daltador.alive.common.data_access_layer.providers.Column;
import com.daltador.alive.data_access_layer.providers.Table;

public class TableCommands extends Table {
    public Column command = new Column("command", 1);
    public Column type = new Column("type", 2);
    public Column memberA = new Column("member_a", 3);
    public Column memberB = new Column("member_b", 4);
    public Column data = new Column("data", 5);
    public Column channel = new Column("channel", 6);
    public Column globalId = new Column("global_id", 7);
    public Column version = new Column("version", 8);
    /**
     * The field transaction maps to the column transaction_id.
     */
    public Column transaction = new Column("transaction_id", 9);
    public Column state = new Column("state", 10);

    /**
     * The constructor is public, so an instance built directly has not been through prepare;
     * create is the path that runs it.
     */
    public TableCommands(String name, String alias) {
        super(name, alias);
    }

    public static TableCommands create(String name, String alias) {
        return create(name, alias, 0);
    }

    public static TableCommands create(String name, String alias, int startIndex) {
        TableCommands table = new TableCommands(name, alias);
        prepare(table, startIndex);
        return table;
    }
}
