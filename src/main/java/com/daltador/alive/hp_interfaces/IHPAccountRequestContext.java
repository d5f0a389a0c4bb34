/*
 * Request context tied to an account environment, adding tokens, endpoints and account ID to API
 * paths.
 */
package com.daltador.alive.hp_interfaces;

public interface IHPAccountRequestContext extends IHPRequestContext, IApiMethods {
    String getSessionToken();
    String getAuthToken();
    String getChatToken();
    int getCurrentEndpoint();
    int getRootEndpoint();
    String getAccountID();
}
