/*
 * Download arguments for a chat video, using the remote getter that the environment's uriChatVideo
 * builds from the URL.
 */
package com.daltador.alive.servers.central.remote_files;

import com.daltador.alive.common.servers.central.remote_files.RemoteFileArgs;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;

public class MessageVideoArgs extends RemoteFileArgs {

    private final IHPAccountEnvironment _environment;

    public MessageVideoArgs(IHPAccountEnvironment environment, String url) throws Exception {
        super(environment.getters().uriChatVideo(url));
        _environment = environment;
    }

}
