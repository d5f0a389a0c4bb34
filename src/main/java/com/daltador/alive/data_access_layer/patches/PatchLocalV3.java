/*
 * Adds the deleted_to_msg_number column to TChatRoom.
 */
package com.daltador.alive.data_access_layer.patches;

import android.database.sqlite.SQLiteDatabase;

import com.daltador.alive.common.data_access_layer.pathes.AbstractPatch;

public class PatchLocalV3 extends AbstractPatch {
    @Override
    public void apply(SQLiteDatabase sqLiteDatabase) {
        super.apply(sqLiteDatabase);

        // SQLite needs a non-null default to add a NOT NULL column, so existing chat rooms receive
        // 0.
        String sql  = "ALTER TABLE [TChatRoom] ADD COLUMN [deleted_to_msg_number] INTEGER NOT NULL  DEFAULT 0";
        sqLiteDatabase.execSQL(sql);
    }
}
