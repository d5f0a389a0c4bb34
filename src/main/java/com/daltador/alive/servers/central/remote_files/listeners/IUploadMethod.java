/*
 * Callback with no arguments and no result, run through its single call method.
 */
package com.daltador.alive.servers.central.remote_files.listeners;

public interface IUploadMethod {
    void call();
}
