/*
 * Stored profile entry: user ID, public and private base and social strings, versions, a settable
 * int ID and a state.
 */
package com.daltador.alive.entities.profile;

import com.daltador.alive.common.data_access_layer.providers.IEntry;

public interface IProfileEntity extends IEntry {

    String getUserID();

    String getPublicBase();

    String getPrivateBase();

    String getPublicSocial();

    String getPrivateSocial();

    String getVersions();

    int getId();

    void setId(int value);

    int getState();

}
