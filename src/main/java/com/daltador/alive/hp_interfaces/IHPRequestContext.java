/*
 * Minimal request context: an admin-channel flag and account API paths, usable without an account.
 */
package com.daltador.alive.hp_interfaces;

public interface IHPRequestContext {
    boolean isAdminChannel();
    IApiMethodsAccount apiAccount();
}
