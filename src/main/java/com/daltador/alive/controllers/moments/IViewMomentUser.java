/*
 * Adds no members to IViewUser and serves as a shared supertype.
 */
package com.daltador.alive.controllers.moments;

public interface IViewMomentUser extends IViewUser {
}
