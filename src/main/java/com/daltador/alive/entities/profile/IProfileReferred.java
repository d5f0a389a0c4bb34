/*
 * Referred entry with an int type, user ID, hash ID and an emptiness check.
 */
package com.daltador.alive.entities.profile;

public interface IProfileReferred {

    int getType();

    String getUserId();

    String getHashId();

    boolean isEmpty();

}
