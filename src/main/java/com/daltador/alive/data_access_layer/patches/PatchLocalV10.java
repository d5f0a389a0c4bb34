/*
 * Creates the TUserBlock table in the local database.
 */
package com.daltador.alive.data_access_layer.patches;

import android.database.sqlite.SQLiteDatabase;

import com.daltador.alive.common.data_access_layer.pathes.AbstractPatch;

public class PatchLocalV10 extends AbstractPatch {
    @Override
    public void apply(SQLiteDatabase sqLiteDatabase) {
        super.apply(sqLiteDatabase);
        // The composite primary key on user_id and type allows one row per user per type, so
        // inserting a second row with the same pair violates the constraint.
        String sql = "CREATE TABLE [TUserBlock] ([user_id] TEXT NOT NULL, [type] INTEGER NOT NULL, [state] INTEGER NOT NULL, [reason] INTEGER NOT NULL, [time_stamp] TEXT NOT NULL, [data] TEXT NOT NULL, PRIMARY KEY([user_id],[type]))";
        tryExecuteSQL(sqLiteDatabase, sql);
    }
}
