/*
 * Receives notices that list items were inserted, removed or changed, each with a size.
 */
package com.daltador.alive.servers.chat.chat_container;

public interface IDialogueListCallback {
    void onInserted(int size);

    void onRemoved(int size);

    void onChanged(int size);
}
