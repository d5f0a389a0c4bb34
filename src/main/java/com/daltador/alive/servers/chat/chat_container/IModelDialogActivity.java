package com.daltador.alive.servers.chat.chat_container;

import android.os.Bundle;

import com.daltador.alive.loaders.messages.ChatUpdates;

/**
 * Read-only view of what a dialog screen is opened with: its argument bundle and a batch of chat
 * updates.
 */
public interface IModelDialogActivity {
    ChatUpdates getUpdates();

    /**
     * The bundle given at construction.
     */
    Bundle getArgs();
}
