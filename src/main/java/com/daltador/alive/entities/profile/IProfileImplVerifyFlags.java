/*
 * Mix-in exposing verify flags as an int. IPublicProfile extends it.
 */
package com.daltador.alive.entities.profile;

public interface IProfileImplVerifyFlags {

    int getVerifyFlags();

}
