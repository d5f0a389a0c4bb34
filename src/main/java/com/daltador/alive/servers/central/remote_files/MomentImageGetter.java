/*
 * Remote file getter that stores moment images in the user media folder given by the path
 * provider.
 */
package com.daltador.alive.servers.central.remote_files;

import com.daltador.alive.entities.profile.HPProviderPath;

public class MomentImageGetter extends HPRemoteFileGetter {

    public MomentImageGetter(String url, HPProviderPath pathProvider) {
        super(url, pathProvider.getUserMedia());
    }

}
