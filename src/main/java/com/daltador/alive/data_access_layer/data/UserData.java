/*
 * Room entity for the user table; the three-argument constructor sets _id to 0, stores the given
 * userid, user_meta and last_update values, and sets data to an empty string rather than null.
 */
package com.daltador.alive.data_access_layer.data;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "user")
public class UserData {

    @PrimaryKey
    public int _id;

    @ColumnInfo(name = "userid")
    public String mUId;

    @ColumnInfo(name = "user_meta")
    public String mUMeta;

    @ColumnInfo(name = "data")
    public String mData;

    @ColumnInfo(name = "last_update")
    public long mDate;

    public UserData() {}

    public UserData(String uId, String uMeta, long date) {
        this._id = 0;
        this.mUId = uId;
        this.mUMeta = uMeta;
        this.mDate = date;
        this.mData = "";
    }

}
