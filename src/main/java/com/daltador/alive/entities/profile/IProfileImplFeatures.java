/*
 * Mix-in exposing a support-feature int. IPublicProfile extends it.
 */
package com.daltador.alive.entities.profile;

public interface IProfileImplFeatures {

    int getSupportFeature();

}
