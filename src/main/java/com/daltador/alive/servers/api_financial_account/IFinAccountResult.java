/*
 * Status contract carried by every financial-account callback result.
 */
package com.daltador.alive.servers.api_financial_account;

public interface IFinAccountResult {

    boolean isOK();

    int getStatusCode();

    String getNextUrl();

}
