/*
 * Static helpers that run SQL through an IRepositoryConnection's database and wrap every failure
 * in DBaseException. The batch methods compile the binder's query once and reuse the statement for
 * each entity inside one transaction. Each row id or affected-row count is passed back to the
 * binder. The transaction is marked successful only after the whole batch runs, so a failure on
 * any entity rolls back the entire batch.
 */
package com.daltador.alive.common.data_access_layer.connection;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.daltador.alive.common.exceptions.DBaseException;

import java.util.Collection;

public class DbRepository {

    public static Cursor rawQuery(String sql, IRepositoryConnection connection) throws DBaseException {
        return rawQuery(sql, null, connection);
    }


    /**
     * The returned cursor belongs to the caller, who must close it.
     */
    public static Cursor rawQuery(String sql, String[] selectionArgs, IRepositoryConnection connection) throws DBaseException {
        try {
            return connection.getDatabase().rawQuery(sql, selectionArgs);
        } catch (Exception e) {
            throw new DBaseException(e);
        }
    }


    public static void execSql(String sql, IRepositoryConnection connection) throws DBaseException {
        try {
            connection.getDatabase().execSQL(sql);
        } catch (Exception e) {
            throw new DBaseException(e);
        }
    }


    public static void execSql(String sql, String[] bindArgs, IRepositoryConnection connection) throws DBaseException {
        try {
            connection.getDatabase().execSQL(sql, bindArgs);
        } catch (Exception e) {
            throw new DBaseException(e);
        }
    }


    public static <T> void insert(Iterable<T> entities, Binder<T> binder, SQLiteDatabase database) throws DBaseException {

        // The transaction starts before compiling; the early return leaves it unmarked, so
        // endTransaction commits nothing.
        database.beginTransaction();
        try {
            SQLiteStatement statement = database.compileStatement(binder.getQuery());
            if (statement == null)
                return;
            long result;
            for (T entity : entities) {
                // bind must set every parameter, since the statement keeps earlier bindings
                // between entities.
                binder.bind(entity, statement);
                result = statement.executeInsert();
                // The new row id, -1 when the insert fails, is narrowed to int before the binder
                // sees it.
                binder.update(entity, (int)result);
            }

            statement.close();
            database.setTransactionSuccessful();
        } catch (Exception ex) {
            throw new DBaseException(ex);
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Delegates to the database variant using the connection's writable database.
     */
    public static <T> void insert(Iterable<T> entities, Binder<T> binder, IRepositoryConnection connection) throws DBaseException {

            insert(entities, binder, connection.getDatabase());
    }


    public static <T> void insert(Iterable<T> entities, BinderCheck<T> binder, IRepositoryConnection connection) throws DBaseException {

        SQLiteDatabase database = connection.getDatabase();
        database.beginTransaction();
        try {
            SQLiteStatement statement = database.compileStatement(binder.getQuery());
            if (statement == null)
                return;
            long result;
            for (T entity : entities) {
                // An entity for which bind returns false is neither inserted nor passed to update.
                if (binder.bind(entity, statement)) {
                    result = statement.executeInsert();
                    binder.update(entity, (int)result);
                }
            }

            statement.close();
            database.setTransactionSuccessful();
        } catch (Exception ex) {
            throw new DBaseException(ex);
        } finally {
            database.endTransaction();
        }
    }


    /**
     * Same flow as insert, but each execution is an UPDATE or DELETE.
     */
    public static <T> void update(Collection<T> entities, Binder<T> binder, IRepositoryConnection connection) throws DBaseException {
        SQLiteDatabase database = connection.getDatabase();
        database.beginTransaction();
        try {
            SQLiteStatement statement = database.compileStatement(binder.getQuery());
            if (statement == null)
                return;
            int result;
            for (T entity : entities) {
                binder.bind(entity, statement);
                // result is the number of rows changed for this entity, 0 when nothing matched.
                result = statement.executeUpdateDelete();
                binder.update(entity, result);
            }
            statement.close();
            database.setTransactionSuccessful();
        } catch (Exception ex) {
            throw new DBaseException(ex);
        } finally {
            database.endTransaction();
        }
    }


    public static <T> void update(Collection<T> entities, BinderCheck<T> binder, IRepositoryConnection connection) throws DBaseException {
        SQLiteDatabase database = connection.getDatabase();
        database.beginTransaction();
        try {
            SQLiteStatement statement = database.compileStatement(binder.getQuery());
            if (statement == null)
                return;
            int result;
            for (T entity : entities) {
                // Skipped entities are not executed, so their partial bindings are overwritten by
                // the next entity bound.
                if (binder.bind(entity, statement)) {
                    result = statement.executeUpdateDelete();
                    binder.update(entity, result);
                }
            }
            statement.close();
            database.setTransactionSuccessful();
        } catch (Exception ex) {
            throw new DBaseException(ex);
        } finally {
            database.endTransaction();
        }
    }


}
