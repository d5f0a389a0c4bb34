/*
 * Read access to a stored relation between two users, with its type, action, state and protocol,
 * plus setId for assigning an id.
 */
package com.daltador.alive.entities.hprelations;

import com.daltador.alive.common.data_access_layer.providers.IEntry;

public interface IHPRelation extends IEntry {
    void setId(int id);

    int getType();
    int getAction();
    String getUuid();
    String getUserA();
    String getUserB();
    String getData();
    String getDate();
    int getProtocol();
    int getState();
}
