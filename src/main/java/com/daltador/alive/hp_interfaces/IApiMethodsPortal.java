/*
 * Single path for the portal's product API call.
 */
package com.daltador.alive.hp_interfaces;

public interface IApiMethodsPortal {
    String getApiProduct();
}
