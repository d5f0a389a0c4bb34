/*
 * Contract for chat view notifications: opening image or video previews of a message, and view
 * changes.
 */
package com.daltador.alive.servers.chat.chat_listeners;

import com.daltador.alive.models.IMessagePreview;

public interface IChatViewListener {

    void onOpenImagePreview(IMessagePreview message);

    void onOpenVideoPreview(IMessagePreview message);

    void onViewChanged();

}
