/*
 * Adds params and local_params text columns to TChatRoom and a content_flags column to
 * TChatRoomTUser, then repeats the TUploadAssets table and index creation from PatchLocalV5. The
 * repeated statements use IF NOT EXISTS, so they create the table and index only when absent and
 * otherwise leave them untouched.
 */
package com.daltador.alive.data_access_layer.patches;

import android.database.sqlite.SQLiteDatabase;

import com.daltador.alive.common.data_access_layer.pathes.AbstractPatch;

public class PatchLocalV7 extends AbstractPatch {
    @Override
    public void apply(SQLiteDatabase sqLiteDatabase) {
        super.apply(sqLiteDatabase);

        String sql = "ALTER TABLE [TChatRoom] ADD COLUMN  [params] TEXT NOT NULL DEFAULT ('')";
        executeSQL(sqLiteDatabase, sql);

        sql = "ALTER TABLE [TChatRoom] ADD COLUMN  [local_params] TEXT NOT NULL DEFAULT ('')";
        executeSQL(sqLiteDatabase, sql);

        // Existing memberships get -1 as content_flags rather than 0.
        sql = "ALTER TABLE [TChatRoomTUser] ADD COLUMN  [content_flags] INTEGER NOT NULL DEFAULT (-1)";
        executeSQL(sqLiteDatabase, sql);

        // PatchLocalV5
        
        sql = "CREATE TABLE IF NOT EXISTS [TUploadAssets] "+
                "([_id] INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL UNIQUE, "+
                "[record_date] DATETIME NOT NULL DEFAULT (CURRENT_TIMESTAMP), "+
                "[type] INTEGER NOT NULL DEFAULT (0), "+
                "[id_a] INTEGER NOT NULL DEFAULT (0), "+
                "[id_b] INTEGER NOT NULL DEFAULT (0), "+
                "[parameters] TEXT NOT NULL DEFAULT (''), "+
                "[use_count] INTEGER DEFAULT (0), "+
                "[state] INTEGER DEFAULT (0), "+
                "[tag] TEXT NOT NULL DEFAULT (''), "+
                "[data] TEXT NOT NULL DEFAULT (''));";
        // The column list matches PatchLocalV5; changing only one of them would give databases
        // different TUploadAssets layouts depending on which step created the table.
        tryExecuteSQL(sqLiteDatabase, sql);

        String index = "CREATE INDEX IF NOT EXISTS [IX_TUploadAssets_Type_IdA] ON [TUploadAssets] ([type] ASC, [id_a] ASC)";
        tryExecuteSQL(sqLiteDatabase, index);
    }
}
