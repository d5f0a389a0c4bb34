/*
 * Room query interface over the two tables: the inserts replace any row with the same primary key,
 * the deletes empty a whole table, and each getter returns at most one row, or null.
 */
package com.daltador.alive.data_access_layer.data;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

@Dao
public interface DataLoadDao {

    @Insert(onConflict = REPLACE)
    void insertOrUpdateUser(UserData... user);

    @Insert(onConflict = REPLACE)
    void insertOrUpdateAction(ActionData... action);

    @Query("DELETE FROM user")
    void deleteUserData();

    @Query("DELETE FROM action_data")
    void deleteActionData();

    @Query("SELECT * FROM user LIMIT 1")
    UserData getUserData();

    @Query("SELECT * FROM action_data LIMIT 1")
    ActionData getActionData();

}
