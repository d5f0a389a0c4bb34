/*
 * Mix-in exposing the getVoipRest int. IPublicProfile extends it.
 */
package com.daltador.alive.entities.profile;

public interface IProfileImplVoip {

    int getVoipRest();

}
