/*
 * Minimal profile view: avatar, first name and user ID.
 */
package com.daltador.alive.entities.profile;

public interface IUserProfileBaseProxy {

    String getAvatar();

    String getFirstName();

    String getUserID();
}
