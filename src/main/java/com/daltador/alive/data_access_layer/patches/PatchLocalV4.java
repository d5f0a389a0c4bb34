/*
 * Adds a version_marker text column to TUser.
 */
package com.daltador.alive.data_access_layer.patches;

import android.database.sqlite.SQLiteDatabase;

import com.daltador.alive.common.data_access_layer.pathes.AbstractPatch;

public class PatchLocalV4 extends AbstractPatch {
    @Override
    public void apply(SQLiteDatabase sqLiteDatabase) {
        super.apply(sqLiteDatabase);

        // Existing users get an empty string, which satisfies NOT NULL; execSQL throws if the
        // column already exists.
        String sql  = "ALTER TABLE [TUser] ADD COLUMN [version_marker] TEXT NOT NULL DEFAULT('')";
        sqLiteDatabase.execSQL(sql);
    }
}
