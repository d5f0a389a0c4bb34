package com.daltador.alive.entities.profile;

/**
 * Interface to operate with current account
 */
public interface IHPAccount {

    /**
     * Profile of the current account.
     */
    IPrivateProfile getProfile();

    IHPAccountEnvironment getEnvironment();

}
