/*
 * Base callback set for file existence checks, downloads and uploads, with every method a no-op;
 * EMPTY is a shared instance that reacts to nothing.
 */
package com.daltador.alive.common.servers.central;

import com.daltador.alive.common.servers.central.remote_files.RemoteFileArgs;

public abstract class FileListener {
    public static final FileListener EMPTY = new FileListener() {};
    public void onFileExists(boolean result) {
    }

    public void onDownloaded(RemoteFileArgs remoteFile) {
    }

    public void onUploaded() {
    }
}
