/*
 * Collects the ids of chats whose last-view data changed and later turns them into one JSON object
 * that maps each chat id to that chat's last view id, last seen message number and last seen
 * message time. ChatCore queues ids through enqueueLatsViewId, and enqueueLatsViews can queue ids
 * too. dequeueLastView drains the queue and reads the current values from the stored chat rooms,
 * so only the ids travel through the queue.
 */
package com.daltador.chat.polling_api;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.chat.api_client.LogWriter;
import com.daltador.chat.interfaces.IAppEnvironment;
import com.daltador.chat.interfaces.provider.IAppDataProviders;
import com.daltador.chat.servers.ChatAttributes;
import com.daltador.chat.servers.ChatRoom;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONObject;

public class ChatChangesQueue
{
    private final ChatCore _chatCore;
    /**
     * A concurrent queue lets producers add ids while dequeueLastView drains it. The same id may
     * sit in the queue several times.
     */
    private Queue<String> _lastViewIdsQueue = new ConcurrentLinkedQueue<>();

    public ChatChangesQueue(ChatCore chatCore) {
        _chatCore = chatCore;
    }

    protected IAppEnvironment getEnvironment() {
        return _chatCore.getEnvironment();
    }
    protected IAppDataProviders getDataProvider() {
        return getEnvironment().dataProviders();
    }

    //region last view changes
    public JSONObject dequeueLastView() {
        // Stays null when the queue is empty, when there is no account, or when no polled id
        // matches a stored chat, so callers get null rather than an empty object.
        JSONObject result = null;
        Set<String> processed = new HashSet<>();
        try {
            // With no account the queue is left as it is, so the ids wait for a later call.
            if (!_lastViewIdsQueue.isEmpty() && getEnvironment().getAccount() != null) {
                // Polls until the queue is empty, so ids added by other threads during the loop
                // are taken in this same call.
                while (true) {
                    String chat_id = _lastViewIdsQueue.poll();
                    if (chat_id == null)
                        break;
                    // A duplicate id is looked up only once; a queue of a, b, a yields two keys.
                    if (processed.add(chat_id)) {
                        ChatRoom chat = getDataProvider().chatRoom().getByChatId(chat_id, false);
                        if (chat != null) {
                            if (result == null) result = new JSONObject();
                            ChatAttributes attributes = new ChatAttributes();
                            attributes.setLastViewId(chat.getLastViewId());
                            attributes.setLastSeenMessageNumber(chat.getLastSeenMessageNumber());
                            attributes.setLastSeenMessageTime(chat.getLastSeenMessageTime());
                            result.put(chat_id, attributes.toJObject());
                        }
                    }
                }
            }
        } catch (Exception e) {
            // An exception ends the drain. Ids already polled are not queued again, and the part
            // of the result built so far is still returned.
            LogWriter.e(e);
        }
        return result;
    }

    public void enqueueLatsViewId(String chatId) {
        if (!StringHelper.isEmpty(chatId)) _lastViewIdsQueue.add(chatId);
    }

    public void enqueueLatsViews(JSONObject jViews) {
        // Only the keys are queued and the values are ignored; the data sent out is read again
        // from storage on dequeue.
        if (jViews != null && jViews.length() != 0) {
            Iterator<String> iter = jViews.keys();
            while (iter.hasNext()) {
                _lastViewIdsQueue.add(iter.next());
            }
        }
    }
    //endregion
}
