/*
 * Lists the private provider entries, each one an IFinAccPrivateProvider.
 */
package com.daltador.alive.entities.profile;

import java.util.List;

public interface IFinAccPrivate {

    List<IFinAccPrivateProvider> getProviders();

}
