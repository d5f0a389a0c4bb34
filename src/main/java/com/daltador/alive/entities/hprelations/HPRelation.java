package com.daltador.alive.entities.hprelations;

/**
 * A relation row of TRelations as ProviderRelations reads and writes it. Action is 0 when the row
 * is in step with the server, 1 created, 2 restored, 3 deleted; state 1 marks a row waiting for a
 * fetch. The id is set by the storage layer on insert.
 */
public class HPRelation implements IHPRelation {

    private int _id;
    private String _userA;
    private String _userB;
    private int _type;
    private String _uuid;
    private String _date;
    private int _state;
    private int _protocol;
    private String _data;
    private int _action;

    public HPRelation() {
    }

    @Override
    public int getId() {
        return _id;
    }

    @Override
    public void setId(int id) {
        _id = id;
    }

    @Override
    public String getUserA() {
        return _userA;
    }

    public void setUserA(String userA) {
        _userA = userA;
    }

    @Override
    public String getUserB() {
        return _userB;
    }

    public void setUserB(String userB) {
        _userB = userB;
    }

    @Override
    public int getType() {
        return _type;
    }

    public void setType(int type) {
        _type = type;
    }

    @Override
    public String getUuid() {
        return _uuid;
    }

    public void setUuid(String uuid) {
        _uuid = uuid;
    }

    @Override
    public String getDate() {
        return _date;
    }

    public void setDate(String date) {
        _date = date;
    }

    @Override
    public int getState() {
        return _state;
    }

    public void setState(int state) {
        _state = state;
    }

    @Override
    public int getProtocol() {
        return _protocol;
    }

    public void setProtocol(int protocol) {
        _protocol = protocol;
    }

    @Override
    public String getData() {
        return _data;
    }

    public void setData(String data) {
        _data = data;
    }

    @Override
    public int getAction() {
        return _action;
    }

    public void setAction(int action) {
        _action = action;
    }
}
