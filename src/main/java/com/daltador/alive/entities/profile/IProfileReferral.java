/*
 * Holds three link strings with an emptiness check. setLink sets two of them.
 */
package com.daltador.alive.entities.profile;

public interface IProfileReferral {

    String getLPLink();

    String getHPLink();

    String getTPLink();

    boolean isEmpty();

    void setLink(String hpLink, String lpLink);

}
