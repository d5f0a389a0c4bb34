/*
 * Contract for receiving chat updates, events, chat service state and badge state, each carried in
 * a Bundle.
 */
package com.daltador.alive.servers.chat.chat_listeners;

import android.os.Bundle;

public interface IChatStateListener {

    void onReceiveUpdates(String action, Bundle data);

    void onReceiveEvents(String action, Bundle data);

    void onReceiveChatServiceState(Bundle data);

    void onReceiveChatBadgesState(Bundle data);

}
