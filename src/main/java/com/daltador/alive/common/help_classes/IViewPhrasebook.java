/*
 * Told when an icon gets new remote file data or falls back to its default.
 */
package com.daltador.alive.common.help_classes;

import com.daltador.alive.common.servers.central.remote_files.RemoteFileArgs;

public interface IViewPhrasebook {
    void onIconChanged(RemoteFileArgs remoteFileArgs);
    void onIconDefault();
}
