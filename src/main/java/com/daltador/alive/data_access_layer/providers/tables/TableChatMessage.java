/*
 * Describes a chat message table as Column fields numbered 1 to 19 in declaration order. The
 * static factory builds an instance and runs prepare on it before handing it back. Because the
 * constructor is private, create is the only way to get an instance, so each one has been through
 * prepare.
 */
package com.daltador.alive.data_access_layer.providers.tables;

import com.daltador.alive.common.data_access_layer.providers.Column;
import com.daltador.alive.data_access_layer.providers.Table;

public class TableChatMessage extends Table {
    public Column messageId = new Column("message_id", 1);
    public Column userId = new Column("user_id", 2);
    public Column chatId = new Column("chat_id", 3);
    public Column text = new Column("text", 4);
    public Column data = new Column("data", 5);
    public Column type1 = new Column("type1", 6);
    public Column type2 = new Column("type2", 7);
    public Column type3 = new Column("type3", 8);
    public Column state = new Column("state", 9);
    public Column date = new Column("date", 10);
    public Column role = new Column("role", 11);
    public Column guid = new Column("guid", 12);
    public Column status = new Column("status", 13);
    public Column messageNumber = new Column("message_number", 14);
    public Column version = new Column("version", 15);
    public Column hidden = new Column("hidden", 16);

    public Column userUID = new Column("user_uid", 17);
    public Column chatUID = new Column("chat_uid", 18);
    /**
     * The field messageUID maps to the column name msg_uid, not message_uid.
     */
    public Column messageUID = new Column("msg_uid", 19);

    private TableChatMessage(String name, String alias) {
        super(name, alias);
    }

    public static TableChatMessage create(String name, String alias) {
        TableChatMessage table = new TableChatMessage(name, alias);
        // prepare runs only after the constructor returns, because Java assigns these Column
        // fields after super(name, alias) has finished, so by now they are set.
        prepare(table);
        return table;
    }
}
