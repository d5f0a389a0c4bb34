/*
 * Public provider entry: provider ID, auth type, status, and bind and state dates as strings.
 */
package com.daltador.alive.entities.profile;

public interface IFinAccPublicProvider {

    int getProviderId();

    int getAuthType();

    int getStatus();

    String getBindDate();

    String getStateDate();

}
