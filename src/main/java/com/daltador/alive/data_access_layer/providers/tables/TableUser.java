/*
 * Declares a user table with seven columns numbered 1 to 7. Its factories run prepare on a new
 * instance, using startIndex 0 unless the caller supplies one.
 */
package com.daltador.alive.data_access_layer.providers.tables;

import com.daltador.alive.common.data_access_layer.providers.Column;
import com.daltador.alive.data_access_layer.providers.Table;

public class TableUser extends Table {
    public Column userId = new Column("user_id", 1);
    public Column privateBase = new Column("private_base", 2);
    public Column publicBase = new Column("public_base", 3);
    public Column publicSocial = new Column("public_social", 4);
    public Column privateSocial = new Column("private_social", 5);
    /**
     * The column is versions, plural, unlike the version column in the other tables.
     */
    public Column versions = new Column("versions", 6);
    public Column state = new Column("state", 7);

    /**
     * Private, so every instance comes from create and has been through prepare.
     */
    private TableUser(String name, String alias) {
        super(name, alias);
    }

    public static TableUser create(String name, String alias) {
        return create(name, alias, 0);
    }

    public static TableUser create(String name, String alias, int startIndex) {
        TableUser table = new TableUser(name, alias);
        prepare(table, startIndex);
        return table;
    }
}
