/*
 * Mutable value object behind ICommand, made of plain fields with getters and setters. Strings
 * start empty rather than null, and state starts at STATE_NONE.
 */
package com.daltador.alive.servers.session;

import com.daltador.alive.common.servers.session.ICommand;

public class Command implements ICommand {
    private int _id;
    private int _globalId;
    /**
     * Defaults to empty, so getData yields null only if setData is handed null.
     */
    private String _data = "";
    private int _type;
    private int _version;
    private int _channel;
    private int _command;
    private String _memberA = "";
    private String _memberB = "";
    private int _transaction;
    private int _state = STATE_NONE;

    public static final int TYPE_PRODUCT = 1;
    public static final int TYPE_WORD = 2;
    public static final int TYPE_SCRIPT_INFO = 3;
    public static final int TYPE_VOCAB = 4;
    public static final int TYPE_USER = 5;
    public static final int TYPE_USER_PRIVATE = 6;
    public static final int TYPE_HP_RELATION = 7;


    /**
     * Action codes run from 1 to 3, so the default 0 matches none of them.
     */
    public static final int ACTION_INSTALL = 1;
    public static final int ACTION_DELETE = 2;
    public static final int ACTION_DELETE_ALL = 3;
    /**
     * State codes; a new Command starts at STATE_NONE and is moved on through setState.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_COMPLETED = 1;

    @Override
    public int getId() {
        return _id;
    }

    @Override
    public void setId(int id) {
        this._id = id;
    }

    /**
     * The int field is widened to long to satisfy the interface.
     */
    @Override
    public long getGlobalId() {
        return _globalId;
    }

    /**
     * Takes an int, so stored global ids stay within int range even though the getter returns
     * long.
     */
    public void setGlobalId(int globalId) {
        this._globalId = globalId;
    }

    @Override
    public String getData() {
        return _data;
    }

    public void setData(String data) {
        this._data = data;
    }

    @Override
    public int getDataType() {
        return _type;
    }

    public void setDataType(int type) {
        this._type = type;
    }

    @Override
    public int getVersion() {
        return _version;
    }

    public void setVersion(int version) {
        _version = version;
    }

    @Override
    public int getChannel() {
        return _channel;
    }

    public void setChannel(int channel) {
        _channel = channel;
    }

    @Override
    public int getCommand() {
        return _command;
    }

    public void setCommand(int command) {
        _command = command;
    }

    @Override
    public String getMemberA() {
        return _memberA;
    }

    public void setMemberA(String memberA) {
        this._memberA = memberA;
    }

    @Override
    public String getMemberB() {
        return _memberB;
    }

    public void setMemberB(String memberB) {
        this._memberB = memberB;
    }

    @Override
    public int getTransactionId() {
        return _transaction;
    }

    public void setTransactionId(int transaction) {
        _transaction = transaction;
    }

    @Override
    public int getState() {
        return _state;
    }

    @Override
    public void setState(int state) {
        _state = state;
    }
}
