/*
 * Room database holding the user and action_data tables in the file meta.db; getInstance builds it
 * once under a shared lock and gives every later caller the same instance, while loadDao exposes
 * its queries.
 */
package com.daltador.alive.data_access_layer.data;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

@Database(entities = {UserData.class, ActionData.class}, version = 1, exportSchema = false)
public abstract class DataDB extends RoomDatabase {

    private static DataDB INSTANCE;
    private static final Object sLock = new Object();

    public abstract DataLoadDao loadDao();

    public static DataDB getInstance(Context context) {
        synchronized (sLock) {
            if (INSTANCE == null) {
                INSTANCE = Room.databaseBuilder(context.getApplicationContext(), DataDB.class,"meta.db").build();
            }
            return INSTANCE;
        }
    }

}
