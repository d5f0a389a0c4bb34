/*
 * Paths for fetching users, finding profiles and the user proxy call.
 */
package com.daltador.alive.hp_interfaces;

public interface IApiMethodsProfile {
    String getUsersGet();

    String getFindProfiles();

    String getFindProfilesGame();

    String userProxyGet();
}
