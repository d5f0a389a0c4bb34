/*
 * Callback that receives one public profile once it is available.
 */
package com.daltador.alive.servers.central;

import com.daltador.alive.entities.profile.IPublicProfile;

public interface IProfileListener {
    void onReceived(IPublicProfile profile);
}
