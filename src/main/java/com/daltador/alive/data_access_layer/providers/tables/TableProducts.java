/*
 * Declares a products table of ten columns numbered 1 to 10. create runs prepare on a new instance
 * with startIndex 0 unless the caller gives another.
 */
package com.daltador.alive.data_access_layer.providers.tables;

import com.daltador.alive.common.data_access_layer.providers.Column;
import com.daltador.alive.data_access_layer.providers.Table;

public class TableProducts extends Table {
    public Column productId = new Column("product_id", 1);
    public Column title = new Column("title", 2);
    public Column description = new Column("description", 3);
    public Column image = new Column("image", 4);
    public Column location = new Column("location", 5);
    public Column version = new Column("version", 6);
    public Column state = new Column("state", 7);
    public Column type = new Column("type", 8);
    public Column size = new Column("size", 9);
    public Column data = new Column("data", 10);


    /**
     * Public, so building an instance directly skips prepare; create is the path that runs it.
     */
    public TableProducts(String name, String alias) {
        super(name, alias);
    }

    public static TableProducts create(String name, String alias) {
        return create(name, alias, 0);
    }

    public static TableProducts create(String name, String alias, int startIndex) {
        TableProducts table = new TableProducts(name, alias);
        // prepare runs after the constructor, so the Column fields above are already assigned.
        prepare(table, startIndex);
        return table;
    }
}
