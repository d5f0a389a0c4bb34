/*
 * Phone held by an IFinAccPrivateProvider: country code, number and an emptiness check.
 */
package com.daltador.alive.entities.profile;

public interface IFinAccPhone {

    String getCountryCode();

    String getPhoneNumber();

    boolean isEmpty();

}
