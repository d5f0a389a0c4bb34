/*
 * Exposes a role type and a seen-features value, both as ints.
 */
package com.daltador.alive.entities.profile;

public interface IFeaturesSupport {

    int getRoleType();

    int getSeenFeatures();

}
