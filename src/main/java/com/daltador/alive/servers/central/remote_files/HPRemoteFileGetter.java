/*
 * Plain remote file getter for a URL and target folder, extended by the message and moment
 * getters.
 */
package com.daltador.alive.servers.central.remote_files;

import com.daltador.alive.common.servers.central.remote_files.RemoteFileGetter;

import java.io.File;

public class HPRemoteFileGetter extends RemoteFileGetter {

    public HPRemoteFileGetter(String url, File dir) {
        super(url, dir);
    }

}
