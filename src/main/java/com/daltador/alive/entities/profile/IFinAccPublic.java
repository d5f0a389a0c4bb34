/*
 * Lists the public provider entries returned by IPublicProfile.getFinAccount.
 */
package com.daltador.alive.entities.profile;

import java.util.List;

public interface IFinAccPublic {

    List<IFinAccPublicProvider> getProviders();

}
