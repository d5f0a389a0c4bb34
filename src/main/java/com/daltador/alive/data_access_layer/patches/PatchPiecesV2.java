/*
 * Adds a notification column to TPieces.
 */
package com.daltador.alive.data_access_layer.patches;

import android.database.sqlite.SQLiteDatabase;

import com.daltador.alive.common.data_access_layer.pathes.AbstractPatch;

public class PatchPiecesV2 extends AbstractPatch {
    @Override
    public void apply(SQLiteDatabase db) {
        super.apply(db);
        // Existing rows get 1 from the default, unlike the 0 defaults that the local patches give
        // their flag columns.
        String sql = "ALTER TABLE [TPieces] ADD COLUMN [notification] INTEGER NOT NULL DEFAULT 1";
        db.execSQL(sql);
    }
}
