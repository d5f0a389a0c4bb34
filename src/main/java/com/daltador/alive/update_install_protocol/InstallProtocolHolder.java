/*
 * Maps a protocol number to the patch that upgrades to it. Numbers 3 and 4 each get a new patch
 * instance, and any other number yields null, which callers skip.
 */
package com.daltador.alive.update_install_protocol;

public class InstallProtocolHolder
{
    public IProtocolPatch getUpdateProtocol(int version)
    {
        switch (version)
        {
            case 3:
                return new PatchProtocol_V3();
            case 4:
                return new PatchProtocol_V4();

            //others
            default:
                break;
        }
        return null;
    }
}
