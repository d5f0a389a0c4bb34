/*
 * Maps a chat room table's twenty-two columns, numbered 1 to 22 in declaration order, to Column
 * fields. Instances come only from create, which runs prepare once the object exists. Several
 * fields have names that differ from their column names, and SQL uses the column string, not the
 * field name.
 */
package com.daltador.alive.data_access_layer.providers.tables;

import com.daltador.alive.common.data_access_layer.providers.Column;
import com.daltador.alive.data_access_layer.providers.Table;

public class TableChatRoom extends Table {
    public Column chatId = new Column("chat_id", 1);
    /**
     * lastReadId maps to last_read, and lastViewId maps to last_view, both without the id suffix.
     */
    public Column lastReadId = new Column("last_read", 2);
    public Column type = new Column("type", 3);
    public Column typeArg = new Column("type_arg", 4);
    public Column state = new Column("state", 5);
    public Column parentId = new Column("parent_id", 6);
    public Column version = new Column("version", 7);
    public Column date = new Column("date", 8);
    public Column data = new Column("data", 9);
    public Column chatGUID = new Column("chat_guid", 10);
    public Column lastViewId = new Column("last_view", 11);
    /**
     * lastProcessedId is stored under the short column name lpi, and mainLanguage below is stored
     * under language.
     */
    public Column lastProcessedId = new Column("lpi", 12);
    public Column mainLanguage = new Column("language", 13);
    public Column firstMessageNumber = new Column("first_msg_number", 14);
    public Column lastMessageNumber = new Column("last_msg_number", 15);
    public Column lastMessageId = new Column("last_msg_id", 16);
    public Column lastMessageTime = new Column("last_msg_time", 17);
    public Column lastSeenMessageNumber = new Column("last_seen_msg_number", 18);
    public Column lastSeenMessageTime = new Column("last_seen_msg_time", 19);
    public Column deletedToMessageNumber = new Column("deleted_to_msg_number", 20);
    public Column params = new Column("params", 21);
    public Column local_params = new Column("local_params", 22);

    private TableChatRoom(String name, String alias) {
        super(name, alias);
    }

    public static TableChatRoom create(String name, String alias) {
        TableChatRoom table = new TableChatRoom(name, alias);
        // Called after construction because the subclass's Column fields are still null while
        // Table's constructor is running.
        prepare(table);
        return table;
    }
}
