/*
 * Lets a holder reset, flush or key a member without knowing its value type.
 */
package com.daltador.alive.entities.profile.members;

public interface IProfileMember {

    void reset();

    void flush();

    String getKey();
}
