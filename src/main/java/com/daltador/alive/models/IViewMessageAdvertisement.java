/*
 * Advertisement message view callbacks to show a remote file's image or revert to the default
 * image.
 */
package com.daltador.alive.models;

import com.daltador.alive.common.servers.central.remote_files.RemoteFileArgs;

public interface IViewMessageAdvertisement extends IViewMessage {
    void onImageChanged(RemoteFileArgs fileArgs);

    void onImageDefault();
}
