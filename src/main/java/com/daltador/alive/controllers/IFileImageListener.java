package com.daltador.alive.controllers;

import com.daltador.alive.common.servers.central.remote_files.RemoteFileArgs;

/**
 * Callbacks for showing a remote image: a downloaded file, the default image, or a given resource
 * id.
 */
public interface IFileImageListener {

    void onDownloaded(RemoteFileArgs e);

    void onShowDefault();

    void onShowResource(int resId);
}
