/*
 * Gives contact rows the current user's id and profile, and also carries the conversation-list
 * callback type defined by ConversationService.
 */
package com.daltador.alive.wallet.transfer;

import com.daltador.alive.entities.profile.IPublicProfile;
import com.daltador.alive.servers.chat.chat_container.ConversationService;

public interface IViewControllerContacts extends ConversationService.IConversationsListCallback {
    String getCurrentUserId();

    IPublicProfile getCurrentUserProfile();
}
