/*
 * Blob descriptor that places a remote file atom in the "useravatars" container.
 */
package com.daltador.alive.servers.central.remote_files;

import com.daltador.alive.servers.central.remote_files.remote_atoms.RemoteFileAtom;

public class AvatarBlob extends RemoteBlobV4 {

    public AvatarBlob(RemoteFileAtom data) {
        super(data, "useravatars");
    }

}
