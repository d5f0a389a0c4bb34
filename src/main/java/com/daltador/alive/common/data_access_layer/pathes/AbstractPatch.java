/*
 * Base for database schema patches. Subclasses override apply and revert, which do nothing by
 * default, and run statements through one of the two helpers.
 */
package com.daltador.alive.common.data_access_layer.pathes;

import android.database.sqlite.SQLiteDatabase;

import com.daltador.alive.help_classes.LogWriter;

abstract public class AbstractPatch {
    /**
     * Logs and swallows SQL errors so the patch carries on, whereas executeSQL lets the exception
     * reach the caller.
     */
    static protected void tryExecuteSQL(final SQLiteDatabase db, final String sql) {
        try {
            db.execSQL(sql);
        } catch (Exception ex) {
            LogWriter.e(ex);
        }
    }

    static protected void executeSQL(final SQLiteDatabase db, final String sql) {
        db.execSQL(sql);
    }

    public void apply(final SQLiteDatabase db) {
    }

    public void revert(final SQLiteDatabase db) {
    }
}
