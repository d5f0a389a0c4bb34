/*
 * Wraps one INoble tier definition for a user, read-only, with no setter.
 */
package com.daltador.alive.common.retrofit.module_interface;

public interface IUserNoble {

    INoble getNoble();

}
