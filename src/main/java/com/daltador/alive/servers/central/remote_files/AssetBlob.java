/*
 * Blob descriptors for chat media; the private constructor leaves the three factories as the only
 * way to create one.
 */
package com.daltador.alive.servers.central.remote_files;

import com.daltador.alive.servers.central.remote_files.remote_atoms.RemoteFileAtom;

public class AssetBlob extends RemoteBlobV4 {

    private AssetBlob(RemoteFileAtom data, String containerName) {
        super(data, containerName);
    }

    /**
     * All three factories target the same "chatmedia" container, so the media kind does not change
     * where the blob goes.
     */
    public static AssetBlob audioChat(RemoteFileAtom data) {
        return new AssetBlob(data, "chatmedia");
    }

    public static AssetBlob imageChat(RemoteFileAtom data) {
        return new AssetBlob(data, "chatmedia");
    }

    public static AssetBlob videoChat(RemoteFileAtom data) {
        return new AssetBlob(data, "chatmedia");
    }
}
