/*
 * Holds one queued asset entry: a type, two related ids, parameter, data and tag strings, a use
 * counter and a processing state. incrementAttempt raises the counter, and isFinished compares it
 * with a caller's limit.
 */
package com.daltador.alive.entities;

import com.daltador.alive.common.data_access_layer.providers.IEntry;

public class EntryAsset implements IEntry {
    // Constants

    public static final int TYPE_NONE = 0;
    public static final int TYPE_CHAT = 1;

    /**
     * Values for _state, tested by isCompleted, isFailed and inProgress.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_PROCESSING = 1;
    public static final int STATE_COMPLETED = 2;
    public static final int STATE_FAILED = 3;

    // Members
    private int _id;
    private int _type;
    private int _idA;
    private int _idB;
    /**
     * These three strings start empty and their setters ignore null, so their getters never return
     * null.
     */
    private String _parameters = "";
    /**
     * Attempt counter raised by incrementAttempt; setUseCount can overwrite it.
     */
    private int _useCount;
    private int _state;
    private String _tag = "";
    private String _data = "";

    // Properties
    @Override
    public int getId() {
        return _id;
    }

    public void setId(int value) {
        _id = value;
    }

    public int getType() {
        return _type;
    }

    public void setType(int value) {
        _type = value;
    }

    public int getIdA() {
        return _idA;
    }

    public void setIdA(int value) {
        _idA = value;
    }

    public int getIdB() {
        return _idB;
    }

    public void setIdB(int value) {
        _idB = value;
    }

    public String getParameters() {
        return _parameters;
    }

    public void setParameters(String value) {
        if (value == null)
            return;
        _parameters = value;
    }

    public int getUseCount() {
        return _useCount;
    }

    public void setUseCount(int value) {
        _useCount = value;
    }

    public void incrementAttempt() {
        _useCount++;
    }

    public int getState() {
        return _state;
    }

    public void setState(int value) {
        _state = value;
    }

    public String getData() {
        return _data;
    }

    public void setData(String value) {
        if (value == null)
            return;
        _data = value;
    }

    public String getTag() {
        return _tag;
    }

    public void setTag(String value) {
        if (value == null)
            return;
        _tag = value;
    }

    public boolean isCompleted() {
        return getState() == STATE_COMPLETED;
    }

    public boolean isFailed() {
        return getState() == STATE_FAILED;
    }

    public boolean inProgress() {
        return getState() == STATE_PROCESSING;
    }

    // Methods

    public boolean isFinished(int maxAttemptCount) {
        // Completion or an exhausted limit ends the entry, whatever the state. With a limit of 3,
        // a failed entry at count 2 is not finished, but at count 3 it is. With a limit of 0, any
        // count of 0 or more finishes it.
        return isCompleted() || getUseCount() >= maxAttemptCount;
    }
}
