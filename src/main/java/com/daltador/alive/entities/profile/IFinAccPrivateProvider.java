/*
 * One private provider entry: provider ID, client ID, status and an IFinAccPhone.
 */
package com.daltador.alive.entities.profile;

public interface IFinAccPrivateProvider {

    int getProviderId();

    String getClientId();

    int getStatus();

    IFinAccPhone getPhone();
}
