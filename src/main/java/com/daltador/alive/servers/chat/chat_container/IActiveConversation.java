/*
 * Contract for the conversation that is open. onResume takes a callback for profile, activity,
 * connection and approval changes, and onPause is its counterpart. It also exposes blocked,
 * offline and supported flags, the dialogue context, the environment and the free and game chat
 * models.
 */
package com.daltador.alive.servers.chat.chat_container;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.servers.chat.IChatRoomGameModel;
import com.daltador.alive.servers.chat.IChatRoomNormalModel;

public interface IActiveConversation {
    void onResume(IActiveConversationCallback callback);

    void onPause();

    interface IActiveConversationCallback {
        void onProfileUpdated(IDialogueMember profile);

        void onUserActivityUpdated(String status);

        void onChatConnectionChanged(int state);

        void onConversationApproveStateChanged();
    }

    boolean isBlocked();

    boolean isOffline();

    void moveToIgnore();


    boolean isSupported();

    IDialogueContext getContext();


    IHPAccountEnvironment getEnvironment();

    IChatRoomNormalModel freeChat();

    IChatRoomGameModel gameChat();
}
