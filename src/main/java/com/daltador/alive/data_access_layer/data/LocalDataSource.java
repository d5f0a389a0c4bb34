/*
 * Thin wrapper that forwards each read, insert and delete to the DataLoadDao of the shared DataDB.
 * getInstance creates one process-wide instance lazily with double-checked locking on the volatile
 * field, while the public constructor accepts any DAO directly. Every call here touches the
 * database synchronously, so callers such as LocalDataRepository run them off the main thread.
 */
package com.daltador.alive.data_access_layer.data;

import android.content.Context;

/**
 * Concrete implementation of a data source as local db.
 */
public class LocalDataSource {

    private static volatile LocalDataSource INSTANCE = null;

    private DataLoadDao _data;

    public LocalDataSource(DataLoadDao data) {
        _data = data;
    }

    public static LocalDataSource getInstance(Context context) {
        if(INSTANCE == null) {
            synchronized (LocalDataSource.class) {
                if (INSTANCE == null) {
                    DataDB db = DataDB.getInstance(context);
                    INSTANCE = new LocalDataSource(db.loadDao());
                }
            }
        }
        return INSTANCE;
    }

    public UserData getUserData() {
        return _data.getUserData();
    }

    public ActionData getActionData() {
        return _data.getActionData();
    }

    public void insertOrUpdateUser(UserData user) {
        _data.insertOrUpdateUser(user);
    }

    public void insertOrUpdateAction(ActionData action) {
        _data.insertOrUpdateAction(action);
    }

    public void deleteUser() {
        _data.deleteUserData();
    }

    public void deleteAction() {
        _data.deleteActionData();
    }
}
