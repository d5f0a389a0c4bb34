/*
 * Profile phone: country code, number and an emptiness check.
 */
package com.daltador.alive.entities.profile;

public interface IProfilePhone {

    String getCountryCode();

    String getPhone();

    boolean isEmpty();

}
