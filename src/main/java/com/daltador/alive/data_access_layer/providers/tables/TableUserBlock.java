/*
 * Declares a user block table on AbstractTable rather than Table, with six columns numbered from
 * 0, and a factory that takes no arguments.
 */
package com.daltador.alive.data_access_layer.providers.tables;

import com.daltador.alive.common.data_access_layer.providers.AbstractTable;
import com.daltador.alive.common.data_access_layer.providers.Column;

public class TableUserBlock extends AbstractTable {
    public Column userId = new Column("user_id", 0);
    public Column type = new Column("type", 1);
    public Column state = new Column("state", 2);
    public Column reason = new Column("reason", 3);
    public Column timeStamp = new Column("time_stamp", 4);
    public Column data = new Column("data", 5);

    private TableUserBlock(String name, String alias) {
        super(name, alias);
    }

    public static TableUserBlock create() {
        // Name and alias are fixed here as TUserBlock and tub, so every instance has the same
        // ones.
        TableUserBlock table = new TableUserBlock("TUserBlock", "tub");
        prepare(table);
        return table;
    }
}
