/*
 * Exposes a single int role id for a user, read-only.
 */
package com.daltador.alive.common.retrofit.module_interface;

public interface IUserRole {

    int getUserRoleId();
}
