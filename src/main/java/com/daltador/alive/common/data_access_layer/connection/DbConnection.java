/*
 * SQLite open helper that exposes a writable database through IRepositoryConnection, keeps the
 * IDbContext it was built with, and upgrades schemas by running patches from getPatches. Its own
 * onCreate creates nothing, so schema setup falls to subclasses, for example through
 * createFromScript, and the base patch list is empty.
 */
package com.daltador.alive.common.data_access_layer.connection;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.daltador.alive.common.data_access_layer.pathes.AbstractPatch;
import com.daltador.alive.help_classes.LogWriter;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class DbConnection extends SQLiteOpenHelper implements IRepositoryConnection {
    private final IDbContext _dbContext;
    private Context _context;
    /**
     * The database name comes from dbContext; the error handler passed here logs the path of a
     * corrupted database.
     */
    public DbConnection(Context context, IDbContext dbContext, int version) {
        super(context, dbContext.getName(), null, version,
                db -> LogWriter.d(db.getPath()));
        _dbContext = dbContext;
        _context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    /**
     * Opens or creates the database on first call, which is when onCreate or onUpgrade runs.
     */
    @Override
    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    @Override
    public IDbContext getContext() {
        return this._dbContext;
    }

    /**
     * Patches are indexed from version 1, so oldVersion 2 with four patches applies indices 1 to
     * 3; the loop runs to the end of the list regardless of newVersion.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        List<AbstractPatch> patches = getPatches();
        for (int i = oldVersion - 1; i < patches.size(); i++) {
            AbstractPatch patch = patches.get(i);
            patch.apply(db);
        }
    }

    /**
     * Runs the raw resource one line at a time, so each statement must sit on a single line; on
     * failure the error is logged and rethrown to the caller.
     */
    protected synchronized void createFromScript(SQLiteDatabase db, int resId) {
        try {
            try (BufferedReader buffreader = new BufferedReader(new InputStreamReader(_context.getResources().openRawResource(resId)))) {
                String line;
                while ((line = buffreader.readLine()) != null) {
                    db.execSQL(line);
                }
            }
        } catch (Exception e) {
            LogWriter.e(e);
            throw new RuntimeException(e);
        }
    }

    protected List<AbstractPatch> getPatches() {
        return new ArrayList<>();
    }


    @Override
    public synchronized void close() {
        super.close();
    }

    /**
     * Closes first, then deletes by name through the stored context; when that context is a
     * CustomDbContext the relocated file is removed.
     */
    public boolean deleteDatabase() {
        close();
        return _context.deleteDatabase(getDatabaseName());
    }
}
