/*
 * Context of one dialogue: its free and game chat rooms, a user id, the friend profile, a
 * user-membership check and supported, archived and ignored flags.
 */
package com.daltador.alive.servers.chat.chat_container;

import com.daltador.alive.entities.profile.IPublicProfile;
import com.daltador.chat.servers.IChatRoom;

public interface IDialogueContext {
    IChatRoom freeChat();

    IChatRoom gameChat();

    boolean containsUser(String userId);

    String getUserId();

    IPublicProfile getFriendProfile();

    boolean isSupported();

    boolean isArchived();

    boolean isIgnored();
}
