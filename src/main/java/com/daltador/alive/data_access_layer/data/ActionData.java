/*
 * Room entity for the action_data table: an integer primary key, current and previous device id
 * text, an integer count that incrementBanCount adds to, and last-ban time text.
 */
package com.daltador.alive.data_access_layer.data;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "action_data")
public class ActionData {

    @PrimaryKey
    public int id;

    @ColumnInfo(name = "deviceId")
    public String devId;

    @ColumnInfo(name = "prevDeviceId")
    public String pDevId;

    @ColumnInfo(name = "userB")
    public int uBan;

    @ColumnInfo(name = "timeLB")
    public String tLastBan;

}
