/*
 * Base for chat API calls bound to one ChatApiClient, giving subclasses shortcuts to the client's
 * shared core, notifier, queues and environment. It also holds shared post-processing. Server room
 * data is applied through ActionChatUpdateV2, and any approve tasks in the result become per-user
 * groups that the core restores, archives or ignores on the environment's executor. Activity
 * events are merged per chat id into one map, which is passed to the notifier in a single call.
 */
package com.daltador.chat.polling_api;

import com.daltador.alive.help_classes.LogWriter;
import com.daltador.chat.api_client.ApiMethod;
import com.daltador.chat.interfaces.IAppEnvironment;
import com.daltador.chat.processors.ActionChatUpdate;
import com.daltador.chat.processors.ActionChatUpdateV2;
import com.daltador.chat.servers.ChatRoom;
import com.daltador.chat.servers.JEChatRoom;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public abstract class ChatApiMethod<T extends ChatApiClient, V, F> extends ApiMethod<V, F> {

    private final T _apiClient;

    ChatApiMethod(String name, T apiClient) {
        super(name);
        _apiClient = apiClient;
    }

    protected T getApiClient() {
        return _apiClient;
    }

    protected ChatCore getCore() {
        return getApiClient().getCore();
    }

    protected ChatNotifier getNotifier() {
        return getCore().getNotifier();
    }

    protected ChatMessageQueue getMessageQueue() {
        return getCore().getMessageQueue();
    }

    ChatChangesQueue getChangesQueue() {
        return getCore().getChangesQueue();
    }

    protected IAppEnvironment getEnvironment() {
        return getCore().getEnvironment();
    }

    /**
     * Returns null for null or empty input or when no account is signed in. Otherwise it returns
     * the action even when applying or approve handling throws, since errors are only logged.
     * Approve handling runs only when apply produced at least one update.
     */
    ActionChatUpdate updateChatRooms(List<JEChatRoom> roomJes) {

        if (roomJes == null || roomJes.isEmpty()) {
            return null;

        }

        ActionChatUpdate action = null;
        List<ActionChatUpdate.ChatUpdate> updates = null;

        try {
            if (getEnvironment().getAccount() == null) {
                action = null;
            } else {
                action = new ActionChatUpdateV2(getCore());
                updates = ((ActionChatUpdateV2)action).apply(roomJes);
            }
        } catch (Exception e) {
            LogWriter.e(e);
            return action;
        }
        if (action == null) {
            return action;
        }
        try {
            if (updates.isEmpty()) {
                return action;
            } else {
                applyConversationApproveState(updates);
            }

        } catch (Exception ex) {
            LogWriter.e(ex);
            return action;
        }
        return action;
    }

    /**
     * The grouping work runs inside the Runnable handed to env.execute, which reads the same
     * updates collection passed in here.
     */
    private void applyConversationApproveState(final Collection<ActionChatUpdate.ChatUpdate> updates) {
        final IAppEnvironment env = getEnvironment();
        final String myUserID = env.getAccount().getUserID();
        env.execute(new Runnable() {
            @Override
            public void run() {
                List<SingleUserApproveGroup> approveGroups = new ArrayList<>();
                List<SingleUserApproveGroup> ignoreGroups = new ArrayList<>();
                List<SingleUserApproveGroup> archiveGroups = new ArrayList<>();
                for (ActionChatUpdate.ChatUpdate update : updates) {
                    ActionChatUpdate.ApproveTask approveTask = update.getApproveTask();
                    if (approveTask == null)
                        continue;
                    // Each user of an update gets a group built from every room that user is in.
                    // Groups with no rooms are skipped, and a failure for one user is logged
                    // without stopping the others.
                    for (String uid : update.getUsers()) {
                        try {
                            List<ChatRoom> rooms = getCore()
                                    .getDataProvider()
                                    .chatRoom().getByUser(uid);
                            SingleUserApproveGroup group = new SingleUserApproveGroup(uid, rooms);
                            if (group.isEmpty())
                                continue;
                            group.setSilentMode(approveTask.SilentMode);
                            // ApproveState 1 restores, 2 ignores and 3 archives; any other value
                            // drops the group.
                            switch (approveTask.ApproveState) {
                                case 1:
                                    approveGroups.add(group);
                                    break;
                                case 2:
                                    ignoreGroups.add(group);
                                    break;
                                case 3:
                                    archiveGroups.add(group);
                                    break;
                            }
                        } catch (Exception ex) {
                            LogWriter.e(ex);
                        }
                    }
                }
                // Core calls run in a fixed order (restore, then archive, then ignore), each only
                // when its list is non-empty.
                if (approveGroups.size() > 0) {
                    getCore().restoreConversations(approveGroups);
                }
                if (archiveGroups.size() > 0) {
                    getCore().conversationsToArchive(archiveGroups);
                }
                if (ignoreGroups.size() > 0) {
                    getCore().conversationsToIgnore(ignoreGroups);
                }
            }
        });
    }

    /**
     * The first event for a chat is stored as-is and later ones are merged into it, so that stored
     * instance is modified. For example, two events for chat A with masks 4 and 8 leave one entry
     * with mask 12.
     */
    void mergeActivityEvents(Map<String, ChatActivityEvent> notify, Iterable<ChatActivityEvent> events) {
        if (events == null)
            return;
        for (ChatActivityEvent event : events) {
            String key = event.getId();
            ChatActivityEvent mergeTo = notify.get(key);
            if (mergeTo == null) {
                notify.put(key, event);
            } else {
                mergeTo.merge(event);
            }
        }
    }

    /**
     * An empty map is dropped, so the notifier is called only when at least one chat has activity.
     */
    void sendChatActivity(Map<String, ChatActivityEvent> notify) {
        if (notify.size() == 0)
            return;
        ChatNotifier notifier = getNotifier();
        notifier.onChatsUpdated(notify);
    }
}
