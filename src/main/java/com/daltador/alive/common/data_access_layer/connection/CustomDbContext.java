/*
 * Context wrapper that moves database files into a subdirectory chosen by path segments, and
 * routes open and delete through that location.
 */
package com.daltador.alive.common.data_access_layer.connection;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.DefaultDatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

public class CustomDbContext extends ContextWrapper {

    private final String[] _pathArgs;

    public CustomDbContext(Context base, String... pathArgs) {
        super(base);
        this._pathArgs = pathArgs;
    }

    /**
     * With segments {"a","b"} and name "x.db", the first segment resolves through the base
     * context's database directory and the rest nest under it, giving .../a/b/x.db, with missing
     * directories created; no segments falls back to the default location.
     */
    @Override
    public File getDatabasePath(String name) {
        if (_pathArgs == null || _pathArgs.length == 0)
            return super.getDatabasePath(name);
        File dir = super.getDatabasePath(_pathArgs[0]);

        for (int i = 1; i < _pathArgs.length; i++) {
            dir = new File(dir, _pathArgs[i]);
        }

        if (!dir.exists())
            dir.mkdirs();

        return new File(dir, name);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        return openOrCreateDatabase(name, mode, factory, new DefaultDatabaseErrorHandler());
    }

    /**
     * Mode is ignored; the database opens at the relocated absolute path.
     */
    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name).getAbsolutePath(), factory, errorHandler);
    }

    /**
     * The relocated absolute path is passed on, so deletion targets the same file that is opened
     * above.
     */
    @Override
    public boolean deleteDatabase(String name) {
        return super.deleteDatabase(getDatabasePath(name).getAbsolutePath());
    }
}
