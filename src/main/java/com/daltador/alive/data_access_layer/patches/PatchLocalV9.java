/*
 * Drops the TChatRoomTUser_UserUID_ChatUID index from the local database.
 */
package com.daltador.alive.data_access_layer.patches;

import android.database.sqlite.SQLiteDatabase;

import com.daltador.alive.common.data_access_layer.pathes.AbstractPatch;

public class PatchLocalV9 extends AbstractPatch {
    @Override
    public void apply(SQLiteDatabase sqLiteDatabase) {
        super.apply(sqLiteDatabase);

        // IF EXISTS turns the drop into a no-op when the index is absent.
        tryExecuteSQL(sqLiteDatabase, "DROP INDEX IF EXISTS TChatRoomTUser_UserUID_ChatUID ");
    }
}
