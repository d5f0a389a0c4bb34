/*
 * Wraps a public profile and reports whether the wrapped data is valid.
 */
package com.daltador.alive.entities.profile;

public interface IProfileDecorator {

    IPublicProfile getPublicProfile();

    boolean isValid();
}
