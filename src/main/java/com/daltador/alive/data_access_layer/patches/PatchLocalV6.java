/*
 * Adds a hidden flag column to TMessage.
 */
package com.daltador.alive.data_access_layer.patches;

import android.database.sqlite.SQLiteDatabase;

import com.daltador.alive.common.data_access_layer.pathes.AbstractPatch;

public class PatchLocalV6 extends AbstractPatch {
    @Override
    public void apply(SQLiteDatabase sqLiteDatabase) {
        super.apply(sqLiteDatabase);

        // Existing messages receive 0 from the default, which NOT NULL requires when adding a
        // column.
        String sql = "ALTER TABLE [TMessage] ADD COLUMN [hidden] INTEGER NOT NULL  DEFAULT 0";
        sqLiteDatabase.execSQL(sql);
    }
}
