/*
 * A single conversation row, adding the friend's profile and gender, the chat type, and flags for
 * bots, privileges, deletion, archiving and ignoring.
 */
package com.daltador.alive.servers.chat.chat_container;

import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.profile.IPublicProfile;

public interface IConversationModel extends IConversationListEntry {
    IPublicProfile getFriendProfile();

    int getChatType();

    boolean isAllowDelete();

    boolean withBot();

    boolean withBotPractice();

    boolean withPrivileges();

    void resetProfileState();

    void resetOngoingState();

    Common.EGender getFriendGender();

    boolean isArchived();

    boolean isIgnored();
}
