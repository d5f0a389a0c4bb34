/*
 * Creates the TRelations table, which links user_a to user_b with a type, uuid, date, state,
 * protocol, data and action, plus a unique index on the user_a, user_b and type triple. Both
 * statements share one try block, so if the table creation throws, the index is not attempted and
 * the error is only logged.
 */
package com.daltador.alive.data_access_layer.patches;

import android.database.sqlite.SQLiteDatabase;

import com.daltador.alive.common.data_access_layer.pathes.AbstractPatch;
import com.daltador.alive.help_classes.LogWriter;

public class PatchPiecesV5 extends AbstractPatch {
    @Override
    public void apply(SQLiteDatabase db) {
        super.apply(db);

        try {
            String sql = "CREATE TABLE [TRelations] (" +
                    "[_id] INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL  UNIQUE, " +
                    "[user_a] TEXT NOT NULL , " +
                    "[user_b] TEXT NOT NULL , " +
                    "[type] INTEGER NOT NULL , " +
                    "[uuid] TEXT NOT NULL , " +
                    "[date] TEXT NOT NULL , " +
                    "[state] INTEGER NOT NULL  DEFAULT 0, " +
                    "[protocol] INTEGER NOT NULL  DEFAULT 1, " +
                    "[data] TEXT NOT NULL  DEFAULT '', " +
                    "[action] INTEGER NOT NULL DEFAULT 0" +
                    ");";
            db.execSQL(sql);

            // The key is ordered, so swapping user_a and user_b gives a distinct key, and A to B
            // and B to A of the same type can both exist.
            String index = "CREATE UNIQUE INDEX [IX_TRelations_Key] ON [TRelations] ([user_a] ASC, [user_b] ASC, [type] ASC);";
            db.execSQL(index);
        }
        catch (Exception e) {
            LogWriter.e(e);
        }
    }
}
