/*
 * Mutable user record that can be copied from any IUser, sent through an Android Parcel, and used
 * as a keyed entry whose key is the user id. Most string setters ignore null or empty input, so
 * the field keeps its previous value, which starts as an empty string from the no-arg constructor.
 * The Parcel constructor reads fields in exactly the order writeToParcel writes them, and
 * setMemento copies through the same setters, so the empty-value rule also applies when merging
 * from another user.
 */
package com.daltador.alive.common.servers.central;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.daltador.alive.common.data_access_layer.providers.IEntry;
import com.daltador.alive.common.data_access_layer.providers.IKey;

public class User implements IUser, IEntry, IKey<String> {
    private int _id;
    private String _userId;
    /**
     * Volatile fields make each write visible to later reads on other threads; the private and
     * public data and settings strings are instead guarded by this object's lock through
     * synchronized accessors.
     */
    private volatile String _firstName;
    private volatile String _secondName;
    private volatile String _lastName;
    private volatile String _birthday;
    private volatile String _avatarUrl;
    private volatile int _gender;
    private volatile int _level;
    private volatile int _state;
    private int _dataTpe;
    private String _data;
    private int _type;
    private volatile int _version;
    private volatile int _privateVersion;
    private String _privateData;
    private String _publicData;
    private String _publicSettings;
    private String _privateSettings;
    private String _versionMarker;

    /**
     * Starts every string except the user id as an empty string rather than null, and every number
     * at zero; _userId stays null until it is set.
     */
    public User() {
        _firstName = "";
        _secondName = "";
        _lastName = "";
        _birthday = "";
        _avatarUrl = "";
        _gender = 0;
        _level = 0;
        _state = 0;
        _dataTpe = 0;
        _data = "";
        _version = 0;
        _privateVersion = 0;
        _privateData = "";
        _publicData = "";
        _publicSettings = "";
        _privateSettings = "";
        _versionMarker = "";
    }

    /**
     * Copies through setMemento, so empty fields in source leave the defaults from this() in
     * place.
     */
    public User(IUser source) {
        this();
        setMemento(source);
    }

    /**
     * Fields must be read with the same read methods and in the same order that writeToParcel
     * uses, since a single mismatch shifts every later value. An empty string read back is dropped
     * by its setter, which leaves the default empty string, so the copy still matches.
     */
    private User(Parcel parcel) {
        this();
        setId(parcel.readInt());
        setUserId(parcel.readString());
        setType(parcel.readInt());
        setFirstName(parcel.readString());
        setSecondName(parcel.readString());
        setLastName(parcel.readString());
        setBirthday(parcel.readString());
        setGender(parcel.readInt());
        setAvatarUrl(parcel.readString());
        setLevel(parcel.readInt());
        setData(parcel.readString());
        setDataType(parcel.readInt());
        setState(parcel.readInt());
        setVersion(parcel.readInt());
        setPrivateSettings(parcel.readString());
        setPrivateData(parcel.readString());
        setPublicSettings(parcel.readString());
        setPublicData(parcel.readString());
        setPrivateVersion(parcel.readInt());
        setVersionMarker(parcel.readString());
    }

    @Override
    public int getId() {
        return _id;
    }

    @Override
    public void setId(int value) {
        _id = value;
    }

    @Override
    public String getUserId() {
        return _userId;
    }

    @Override
    public void setUserId(String value) {
        _userId = value;
    }

    @Override
    public int getType() {
        return _type;
    }

    public void setType(int value) {
        _type = value;
    }

    public String getFirstName() {
        return _firstName;
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, and either one leaves the current name, so this
     * setter can never clear a name back to empty.
     */
    public void setFirstName(String value) {
        if (TextUtils.isEmpty(value))
            return;

        _firstName = value;
    }

    public String getLastName() {
        return _lastName;
    }

    public void setLastName(String value) {
        if (TextUtils.isEmpty(value))
            return;

        _lastName = value;
    }

    public String getSecondName() {
        return _secondName;
    }

    public void setSecondName(String value) {
        if (TextUtils.isEmpty(value))
            return;

        _secondName = value;
    }

    @Override
    public String getBirthday() {
        return _birthday;
    }

    @Override
    public void setBirthday(String value) {
        if (TextUtils.isEmpty(value))
            return;

        _birthday = value;
    }

    @Override
    public String getAvatarUrl() {
        return _avatarUrl;
    }

    public void setAvatarUrl(String value) {
        if (TextUtils.isEmpty(value))
            return;

        _avatarUrl = value;
    }

    @Override
    public int getGender() {
        return _gender;
    }

    /**
     * Numeric setters have no check, so a zero from a copy source overwrites an existing value.
     */
    public void setGender(int value) {
        _gender = value;
    }

    @Override
    public int getLevel() {
        return _level;
    }

    public void setLevel(int value) {
        _level = value;
    }

    @Override
    public int getState() {
        return _state;
    }

    public void setState(int value) {
        _state = value;
    }

    @Override
    public int getDataType() {
        return _dataTpe;
    }

    public void setDataType(int value) {
        _dataTpe = value;
    }

    @Override
    public String getData() {
        return _data;
    }

    /**
     * Stored as given, without parsing or validation; null or empty input is ignored.
     */
    public void setData(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr))
            return;

        _data = jsonStr;
    }

    /**
     * Guarded by this object's lock, like the other three data and settings accessors, which makes
     * each write visible to later readers on other threads.
     */
    @Override
    public synchronized String getPrivateData() {
        return _privateData;
    }

    public synchronized void setPrivateData(String value) {
        if (TextUtils.isEmpty(value))
            return;

        _privateData = value;
    }

    @Override
    public synchronized String getPublicData() {
        return _publicData;
    }

    public synchronized void setPublicData(String value) {
        if (TextUtils.isEmpty(value))
            return;

        _publicData = value;
    }

    @Override
    public synchronized String getPublicSettings() {
        return _publicSettings;
    }

    public synchronized void setPublicSettings(String value) {
        if (TextUtils.isEmpty(value))
            return;

        _publicSettings = value;
    }

    @Override
    public synchronized String getPrivateSettings() {
        return _privateSettings;
    }

    public synchronized void setPrivateSettings(String value) {
        if (TextUtils.isEmpty(value))
            return;

        _privateSettings = value;
    }

    @Override
    public int getVersion() {
        return _version;
    }

    /**
     * Synchronized setter over a volatile field; the unsynchronized getter relies on volatile for
     * visibility.
     */
    public synchronized void setVersion(int value) {
        _version = value;
    }

    @Override
    public int getPrivateVersion() {
        return _privateVersion;
    }

    @Override
    public String getVersionMarker() {
        return _versionMarker;
    }

    /**
     * Unlike the other string setters, this one accepts null and empty, so a marker can be
     * cleared.
     */
    public synchronized void setVersionMarker(String value) {
        _versionMarker = value;
    }

    public synchronized void setPrivateVersion(int value) {
        _privateVersion = value;
    }

    /**
     * Zero because the parcel holds only primitives and strings, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Merges rather than replaces: fields with the empty check keep their current value when
     * source has null or empty, while numbers, user id and version marker are always overwritten.
     * Id and type are not copied. Source must be non-null, since each getter is called on it. For
     * example, a source first name of "" keeps this user's existing first name, while a source
     * level of 0 resets the level.
     */
    public void setMemento(IUser source) {
        setUserId(source.getUserId());
        setFirstName(source.getFirstName());
        setSecondName(source.getSecondName());
        setLastName(source.getLastName());
        setBirthday(source.getBirthday());
        setGender(source.getGender());
        setAvatarUrl(source.getAvatarUrl());
        setLevel(source.getLevel());
        setData(source.getData());
        setDataType(source.getDataType());
        setState(source.getState());
        setVersion(source.getVersion());
        setPrivateVersion(source.getPrivateVersion());
        setPrivateSettings(source.getPrivateSettings());
        setPrivateData(source.getPrivateData());
        setPublicSettings(source.getPublicSettings());
        setPublicData(source.getPublicData());
        setVersionMarker(source.getVersionMarker());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getId());
        dest.writeString(getUserId());
        dest.writeInt(getType());
        dest.writeString(getFirstName());
        dest.writeString(getSecondName());
        dest.writeString(getLastName());
        dest.writeString(getBirthday());
        dest.writeInt(getGender());
        dest.writeString(getAvatarUrl());
        dest.writeInt(getLevel());
        dest.writeString(getData());
        dest.writeInt(getDataType());
        dest.writeInt(getState());
        dest.writeInt(getVersion());
        dest.writeString(getPrivateSettings());
        dest.writeString(getPrivateData());
        dest.writeString(getPublicSettings());
        dest.writeString(getPublicData());
        dest.writeInt(getPrivateVersion());
        dest.writeString(getVersionMarker());
    }

    /**
     * Required by the Parcelable contract, under which the framework looks up this field by name
     * to rebuild User objects from a Parcel.
     */
    public static final Parcelable.Creator<User> CREATOR =
            new Creator<User>() {
                @Override
                public User createFromParcel(Parcel source) {
                    return new User(source);
                }

                @Override
                public User[] newArray(int size) {
                    return new User[size];
                }
            };

    @Override
    public String getPrimaryKey() {
        return getUserId();
    }
}
