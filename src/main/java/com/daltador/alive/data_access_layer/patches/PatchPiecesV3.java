/*
 * Pieces schema step with no statements of its own beyond the base patch apply.
 */
package com.daltador.alive.data_access_layer.patches;

import android.database.sqlite.SQLiteDatabase;

import com.daltador.alive.common.data_access_layer.pathes.AbstractPatch;

public class PatchPiecesV3 extends AbstractPatch {
    @Override
    public void apply(SQLiteDatabase db) {
        super.apply(db);
        // ничего не делаем

    }
}
