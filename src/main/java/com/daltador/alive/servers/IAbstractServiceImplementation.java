/*
 * Contract for a service that exposes the account environment it works with.
 */
package com.daltador.alive.servers;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;

public interface IAbstractServiceImplementation {
    IHPAccountEnvironment getEnvironment();
}
