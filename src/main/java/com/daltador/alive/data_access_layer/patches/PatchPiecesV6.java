/*
 * Adds a second, non-unique TRelations index on user_a and type.
 */
package com.daltador.alive.data_access_layer.patches;

import android.database.sqlite.SQLiteDatabase;

import com.daltador.alive.common.data_access_layer.pathes.AbstractPatch;

public class PatchPiecesV6 extends AbstractPatch {
    @Override
    public void apply(SQLiteDatabase db) {
        super.apply(db);

        // This index covers lookups by user_a and type, while IX_TRelations_Key has user_b between
        // those two columns.
        String index = "CREATE INDEX [IX_TRelations_Type] ON [TRelations] ([user_a] ASC, [type] ASC);";
        tryExecuteSQL(db, index);
    }
}
