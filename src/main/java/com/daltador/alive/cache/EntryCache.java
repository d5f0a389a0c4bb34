package com.daltador.alive.cache;

/**
 * One row of the web cache table: a cached server response (data) of one kind (type), with its
 * state and the System.nanoTime() it was stored at (date).
 */
public class EntryCache {

    private int _id;
    private int _state;
    private String _type;
    private String _data;
    private long _date;

    public EntryCache() {
    }

    public EntryCache(int id, int state, String type, String data, long date) {
        _id = id;
        _state = state;
        _type = type;
        _data = data;
        _date = date;
    }

    public void setId(int id) {
        _id = id;
    }

    public int getState() {
        return _state;
    }

    public void setState(int state) {
        _state = state;
    }

    public String getType() {
        return _type;
    }

    public void setType(String type) {
        _type = type;
    }

    public String getData() {
        return _data;
    }

    public void setData(String data) {
        _data = data;
    }

    public long getDate() {
        return _date;
    }

    public void setDate(long date) {
        _date = date;
    }
}
