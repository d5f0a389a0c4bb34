/*
 * Mutable relation record between two user strings. It carries an int id, a uuid, int state,
 * protocol, type and action codes, a date string and a free data string. Every one of these has a
 * getter and a setter, and isNull reports an empty relation.
 */
package com.daltador.moment.main.interfaces;

public interface IMRelation {
    String getData();

    void setData(String data);

    int getId();

    void setId(int id);

    String getUuid();

    void setUuid(String uuid);

    String getUserA();

    void setUserA(String userA);

    String getUserB();

    void setUserB(String userB);

    int getState();

    void setState(int state);

    int getProtocol();

    void setProtocol(int protocol);

    String getDate();

    void setDate(String date);

    int getType();

    void setType(int type);

    int getAction();

    void setAction(int action);

    boolean isNull();
}
