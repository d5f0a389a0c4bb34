/*
 * Creates the TUploadAssets table and an index on its type and id_a columns. Every column except
 * _id has a default, so an insert may supply only some fields, and record_date is stamped with the
 * current time when omitted.
 */
package com.daltador.alive.data_access_layer.patches;

import android.database.sqlite.SQLiteDatabase;

import com.daltador.alive.common.data_access_layer.pathes.AbstractPatch;

public class PatchLocalV5 extends AbstractPatch {
    @Override
    public void apply(SQLiteDatabase sqLiteDatabase) {
        super.apply(sqLiteDatabase);

        String sql = "CREATE TABLE [TUploadAssets] "+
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
        // The statement has no IF NOT EXISTS, unlike the repeated creation in PatchLocalV7.
        tryExecuteSQL(sqLiteDatabase, sql);

        // The index serves lookups that filter by type, or by type and id_a together; a query on
        // id_a alone cannot use it because type is the leading column.
        String index = "CREATE INDEX [IX_TUploadAssets_Type_IdA] ON [TUploadAssets] ([type] ASC, [id_a] ASC)";
        tryExecuteSQL(sqLiteDatabase, index);
    }
}
