/*
 * Callback given the server-side path of one uploaded file.
 */
package com.daltador.alive.servers.central;

public interface IUploadFileListener {
    void onReceived(String serverPath);
}
