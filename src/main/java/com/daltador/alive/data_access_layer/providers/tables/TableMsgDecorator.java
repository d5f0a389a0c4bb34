/*
 * Declares a message decorator table of sixteen columns, numbered 1 to 16. Its single factory
 * requires a startIndex and passes it to prepare after construction.
 */
package com.daltador.alive.data_access_layer.providers.tables;

import com.daltador.alive.common.data_access_layer.providers.Column;
import com.daltador.alive.data_access_layer.providers.Table;

public class TableMsgDecorator extends Table {
    public Column decorId = new Column("decor_id", 1);
    public Column parentId = new Column("parent_id", 2);
    public Column userId = new Column("user_id", 3);
    public Column chatId = new Column("chat_id", 4);

    public Column name = new Column("name", 5);
    public Column data = new Column("data", 6);
    public Column type = new Column("type", 7);
    public Column subType = new Column("sub_type", 8);
    public Column state = new Column("state", 9);
    public Column date = new Column("date", 10);
    public Column status = new Column("status", 11);
    public Column guid = new Column("guid", 12);
    public Column messageNumber = new Column("message_number", 13);
    public Column version = new Column("version", 14);

    public Column userUID = new Column("user_uid", 15);
    public Column chatUID = new Column("chat_uid", 16);

    /**
     * Private, so create is the only way to build an instance, and each one has been through
     * prepare.
     */
    private TableMsgDecorator(String name, String alias) {
        super(name, alias);
    }

    public static TableMsgDecorator create(String name, String alias, int startIndex) {
        // Unlike most sibling tables, there is no two-argument create here, so callers must always
        // supply startIndex.
        TableMsgDecorator table = new TableMsgDecorator(name, alias);
        prepare(table, startIndex);
        return table;
    }
}
