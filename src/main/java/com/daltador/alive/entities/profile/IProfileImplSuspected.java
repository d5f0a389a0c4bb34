/*
 * Mix-in exposing two suspected-flag ints. IPublicProfile extends it.
 */
package com.daltador.alive.entities.profile;

public interface IProfileImplSuspected {

    int getSuspectedFlag();

    int getSuspectedServFlag();

}
