package com.daltador.alive.servers.chat.chat_container;

import android.os.Bundle;

import com.daltador.alive.loaders.messages.ChatUpdates;

/**
 * Holds the bundle and updates by reference, without copying them.
 */
public class ModelDialogActivity implements IModelDialogActivity {
    private final Bundle _args;
    private ChatUpdates _chatUpdates;

    public ModelDialogActivity(Bundle args,
                               ChatUpdates chatUpdates) {
        _args = args;
        _chatUpdates = chatUpdates;
    }

    @Override
    public ChatUpdates getUpdates() {
        return _chatUpdates;
    }

    @Override
    public Bundle getArgs() {
        return _args;
    }
}
