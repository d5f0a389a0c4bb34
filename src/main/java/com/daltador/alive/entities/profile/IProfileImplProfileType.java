/*
 * Mix-in exposing a profile type int. IUserProfileProxy redeclares it.
 */
package com.daltador.alive.entities.profile;

public interface IProfileImplProfileType {

    int getProfileType();

}
