/*
 * Contract for one installation-protocol upgrade step: it applies a change and reports its version
 * number.
 */
package com.daltador.alive.update_install_protocol;

public interface IProtocolPatch
{
    void apply(Object value) throws PatchException;

    int getVersion();
}
