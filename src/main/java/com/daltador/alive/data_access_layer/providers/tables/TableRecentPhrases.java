/*
 * Declares a recent-phrases table with three columns numbered 1 to 3. Its factories run prepare on
 * a new instance, with startIndex 0 by default.
 */
package com.daltador.alive.data_access_layer.providers.tables;

import com.daltador.alive.common.data_access_layer.providers.Column;
import com.daltador.alive.data_access_layer.providers.Table;

public class TableRecentPhrases extends Table {
    /**
     * Unlike most sibling tables, these fields are final, so they cannot be reassigned after
     * construction.
     */
    public final Column phrasebook = new Column("phrasebook",1);
    public final Column category = new Column("category",2);
    public final Column phrase = new Column("phrase",3);

    public TableRecentPhrases(String name, String alias) {
        super(name, alias);
    }

    public static TableRecentPhrases create(String name, String alias) {
        return create(name, alias, 0);
    }

    public static TableRecentPhrases create(String name, String alias, int startIndex) {
        TableRecentPhrases table = new TableRecentPhrases(name, alias);
        prepare(table, startIndex);
        return table;
    }
}
