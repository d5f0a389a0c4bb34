/*
 * Creates TRecentPhrases, with an autoincrement row id and phrasebook, category and phrase
 * integers, plus a unique index over those three columns.
 */
package com.daltador.alive.data_access_layer.patches;

import android.database.sqlite.SQLiteDatabase;

import com.daltador.alive.common.data_access_layer.pathes.AbstractPatch;

public class PatchLocalV2 extends AbstractPatch {
    @Override
    public void apply(SQLiteDatabase sqLiteDatabase) {
        super.apply(sqLiteDatabase);

        String sql = "CREATE TABLE [TRecentPhrases] "+
        "([_id] INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "+
        "[phrasebook] INTEGER NOT NULL , "+
        "[category] INTEGER NOT NULL , "+
        "[phrase] INTEGER NOT NULL )";
        // Called directly through execSQL, so any SQLException, such as the table already
        // existing, propagates out of apply.
        sqLiteDatabase.execSQL(sql);

        // A second row with the same phrasebook, category and phrase triple is rejected, so each
        // phrase is stored once.
        sql  = "CREATE UNIQUE INDEX [IX_TRecentPhrases_Phrasebook] ON [TRecentPhrases] ([phrasebook] ASC, [category] ASC, [phrase] ASC)";
        sqLiteDatabase.execSQL(sql);
    }
}
