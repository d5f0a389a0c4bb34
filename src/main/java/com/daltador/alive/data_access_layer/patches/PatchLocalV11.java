/*
 * Local schema step whose apply runs only the base patch logic and changes no table of its own.
 */
package com.daltador.alive.data_access_layer.patches;

import android.database.sqlite.SQLiteDatabase;

import com.daltador.alive.common.data_access_layer.pathes.AbstractPatch;

public class PatchLocalV11 extends AbstractPatch {
    @Override
    public void apply(SQLiteDatabase sqLiteDatabase) {
        super.apply(sqLiteDatabase);
    }
}
