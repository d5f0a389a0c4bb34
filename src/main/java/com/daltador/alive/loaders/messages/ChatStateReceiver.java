/*
 * Receives chat broadcasts and routes them by action to a single listener. Connection-state and
 * badge broadcasts are passed on as whole bundles. Any other action is treated as a per-chat
 * activity batch, split by chat id and delivered one chat at a time. getFilter supplies the
 * matching three-action filter for registration.
 */
package com.daltador.alive.loaders.messages;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.daltador.alive.servers.chat.chat_listeners.IChatStateListener;
import com.daltador.chat.polling_api.ChatNotification;

import java.util.ArrayList;

public class ChatStateReceiver extends BroadcastReceiver {
    private final IntentFilter _filter = new IntentFilter();
    private final IChatStateListener _listener;

    public ChatStateReceiver(IChatStateListener listener) {
        super();
        _filter.addAction("ChatActivity");
        _filter.addAction("ChatConnection");
        _filter.addAction("ProcessorPiecesChatBadges");
        _listener = listener;
    }

    public IntentFilter getFilter() {
        return _filter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // Broadcasts without extras are dropped for every action.
        if (bundle == null) return;

        if ("ChatConnection".equals(intent.getAction())) {
            _listener.onReceiveChatServiceState(bundle);
        } else if ("ProcessorPiecesChatBadges".equals(intent.getAction())) {
            _listener.onReceiveChatBadgesState(bundle);
        } else {

            // The "Chats" list names the keys of nested per-chat bundles; a missing list ends
            // handling.
            final ArrayList<String> chatIds = bundle.getStringArrayList("Chats");
            if (chatIds == null) return;

            for(final String chatId : chatIds){
                Bundle chatEventBundle = bundle.getBundle(chatId);
                if(chatEventBundle == null) continue;

                final ChatNotification chatNotification = new ChatNotification(chatEventBundle.getInt("What", 0));

                // When the notification built from "What" contains 8, the bundle also goes to
                // onReceiveEvents, before the unconditional onReceiveUpdates call.
                if(chatNotification.contains(8)){
                    _listener.onReceiveEvents(chatId, chatEventBundle);
                }

                _listener.onReceiveUpdates(chatId, chatEventBundle);
            }
        }
    }
}
