/*
 * Parcelable read view of a user record: identity, name and profile fields, plus data, public and
 * private data and settings strings with their version counters. Only id, user id and birthday
 * have setters here.
 */
package com.daltador.alive.common.servers.central;

import android.os.Parcelable;

public interface IUser extends Parcelable {
    int getId();

    void setId(int id);

    String getUserId();

    void setUserId(String value);

    int getType();

    String getFirstName();

    String getLastName();

    String getSecondName();

    String getBirthday();

    void setBirthday(String value);

    String getAvatarUrl();

    int getGender();

    int getLevel();

    int getState();

    int getDataType();

    String getData();

    String getPrivateData();

    String getPublicData();

    String getPublicSettings();

    String getPrivateSettings();

    int getVersion();

    int getPrivateVersion();

    String getVersionMarker();
}
