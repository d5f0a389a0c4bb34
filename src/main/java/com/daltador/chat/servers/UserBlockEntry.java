/*
 * Holds one user block record as a mutable bean behind IUserBlock. create fills in the user id,
 * type and reason and stamps the current time as text, while state and data keep their defaults
 * until they are set separately.
 */
package com.daltador.chat.servers;

import java.util.Date;

public class UserBlockEntry implements IUserBlock {
    public static UserBlockEntry create(String userId, int type, int reason) {
        UserBlockEntry entry = new UserBlockEntry();
        entry.setUserId(userId);
        entry.setType(type);
        entry.setReason(reason);

        // Date.toString gives a readable text in the JVM's default time zone, not a sortable or
        // epoch value.
        entry.setTimeStamp(new Date().toString());

        return entry;
    }

    /**
     * Unset values are a null user id, -1 for the numeric fields and empty strings for data and
     * timestamp.
     */
    private String _userId = null;
    private int _type = -1;
    private int _state = -1;
    private String _data = "";
    private String _timeStamp = "";
    private int _reason = -1;

    @Override
    public String getUserId() {
        return _userId;
    }

    @Override
    public int getType() {
        return _type;
    }

    @Override
    public int getState() {
        return _state;
    }

    @Override
    public String getTimeStamp() {
        return _timeStamp;
    }

    @Override
    public String getData() {
        return _data;
    }

    @Override
    public int getReason() {
        return _reason;
    }

    @Override
    public void setUserId(String value) {
        _userId = value;
    }

    @Override
    public void setType(int value) {
        _type = value;
    }

    @Override
    public void setState(int value) {
        _state = value;
    }

    @Override
    public void setTimeStamp(String value) {
        _timeStamp = value;
    }

    @Override
    public void setData(String value) {
        _data = value;
    }

    @Override
    public void setReason(int value) {
        _reason = value;
    }
}
