/*
 * Mix-in supplying an IProfileRestrictions object. IPublicProfile extends it.
 */
package com.daltador.alive.entities.profile;

public interface IProfileImplRestrictions {

    IProfileRestrictions getRestrictions();

}
