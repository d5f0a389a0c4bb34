// Stand-in for the Tencent IM SDK (com.tencent.imsdk): in-memory replacement, see V2TIMManager.
package com.tencent.imsdk.v2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class V2TIMConversationManager {

    private final V2TIMManager manager;

    V2TIMConversationManager(V2TIMManager manager) {
        this.manager = manager;
    }

    public void addConversationListener(V2TIMConversationListener listener) {
        if (listener != null && !manager.conversationListeners.contains(listener)) {
            manager.conversationListeners.add(listener);
        }
    }

    public void removeConversationListener(V2TIMConversationListener listener) {
        manager.conversationListeners.remove(listener);
    }

    public void getConversationList(long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        list(0, nextSeq, count, callback);
    }

    public void getConversationListByFilter(V2TIMConversationListFilter filter, long nextSeq, int count,
                                            V2TIMValueCallback<V2TIMConversationResult> callback) {
        list(filter == null ? 0 : filter.getConversationType(), nextSeq, count, callback);
    }

    /** Most recent conversation first; nextSeq is the position to go on from. */
    private void list(int type, long nextSeq, int count, V2TIMValueCallback<V2TIMConversationResult> callback) {
        if (!manager.isLoggedIn()) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMConversation> all = new ArrayList<>();
        synchronized (manager) {
            for (V2TIMConversation conversation : manager.conversations.values()) {
                if (type == 0 || conversation.getType() == type) {
                    all.add(conversation);
                }
            }
        }
        Collections.sort(all, (a, b) -> Long.compare(seqOf(b), seqOf(a)));
        int from = (int) Math.min(Math.max(nextSeq, 0), all.size());
        int to = (int) Math.min((long) from + Math.max(count, 0), all.size());
        List<V2TIMConversation> page = new ArrayList<>(all.subList(from, to));
        V2TIMManager.succeed(callback, new V2TIMConversationResult(page, to, to >= all.size()));
    }

    private static long seqOf(V2TIMConversation conversation) {
        return conversation.getLastMessage() == null ? 0 : conversation.getLastMessage().getSeq();
    }

    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        if (!manager.isLoggedIn()) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        V2TIMConversation conversation;
        synchronized (manager) {
            conversation = manager.conversations.get(conversationID);
        }
        if (conversation == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_CONVERSATION_NOT_FOUND, "conversation not found");
        } else {
            V2TIMManager.succeed(callback, conversation);
        }
    }

    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        if (!manager.isLoggedIn()) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        V2TIMConversation removed;
        long total;
        synchronized (manager) {
            removed = manager.conversations.remove(conversationID);
            List<V2TIMMessage> messages = manager.conversationMessages.remove(conversationID);
            if (messages != null) {
                for (V2TIMMessage message : messages) {
                    manager.messagesById.remove(message.getMsgID());
                }
            }
            total = totalUnread();
        }
        if (removed == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_CONVERSATION_NOT_FOUND, "conversation not found");
            return;
        }
        V2TIMManager.succeed(callback);
        List<String> ids = new ArrayList<>();
        ids.add(conversationID);
        V2TIMManager.post(() -> {
            for (V2TIMConversationListener listener : manager.conversationListeners) {
                listener.onConversationDeleted(ids);
                if (removed.getUnreadCount() > 0) {
                    listener.onTotalUnreadMessageCountChanged(total);
                }
            }
        });
    }

    /** An empty conversationID clears the unread count of every conversation. */
    public void cleanConversationUnreadMessageCount(String conversationID, long cleanTimestamp, long cleanSequence,
                                                    V2TIMCallback callback) {
        if (!manager.isLoggedIn()) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMConversation> changed = new ArrayList<>();
        long total;
        synchronized (manager) {
            if (!TextUtils.isEmpty(conversationID) && !manager.conversations.containsKey(conversationID)) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_CONVERSATION_NOT_FOUND, "conversation not found");
                return;
            }
            for (V2TIMConversation conversation : manager.conversations.values()) {
                if ((TextUtils.isEmpty(conversationID) || conversation.getConversationID().equals(conversationID))
                        && conversation.getUnreadCount() > 0) {
                    conversation.setUnreadCount(0);
                    List<V2TIMMessage> messages = manager.conversationMessages.get(conversation.getConversationID());
                    if (messages != null) {
                        for (V2TIMMessage message : messages) {
                            message.setRead(true);
                        }
                    }
                    changed.add(conversation);
                }
            }
            total = totalUnread();
        }
        V2TIMManager.succeed(callback);
        if (!changed.isEmpty()) {
            V2TIMManager.post(() -> {
                for (V2TIMConversationListener listener : manager.conversationListeners) {
                    listener.onConversationChanged(changed);
                    listener.onTotalUnreadMessageCountChanged(total);
                }
            });
        }
    }

    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        if (!manager.isLoggedIn()) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        long total;
        synchronized (manager) {
            total = totalUnread();
        }
        V2TIMManager.succeed(callback, total);
    }

    private long totalUnread() {
        long total = 0;
        for (V2TIMConversation conversation : manager.conversations.values()) {
            total += conversation.getUnreadCount();
        }
        return total;
    }

    /** Files a sent or received message under its conversation; a received one counts as unread. */
    void addMessage(int type, String peerID, V2TIMMessage message, boolean received) {
        String conversationID = (type == V2TIMConversation.V2TIM_C2C ? "c2c_" : "group_") + peerID;
        V2TIMConversation conversation;
        boolean created;
        long total;
        synchronized (manager) {
            conversation = manager.conversations.get(conversationID);
            created = conversation == null;
            if (created) {
                conversation = new V2TIMConversation(type, peerID);
                if (type == V2TIMConversation.V2TIM_C2C) {
                    V2TIMUserFullInfo peer = manager.profile(peerID);
                    conversation.setProfile(peer.getNickName(), peer.getFaceUrl());
                } else {
                    V2TIMGroupInfo group = manager.groups.get(peerID);
                    if (group != null) {
                        conversation.setProfile(group.getGroupName(), group.getFaceUrl());
                    }
                }
                manager.conversations.put(conversationID, conversation);
            }
            List<V2TIMMessage> messages = manager.conversationMessages.get(conversationID);
            if (messages == null) {
                messages = new ArrayList<>();
                manager.conversationMessages.put(conversationID, messages);
            }
            messages.add(message);
            conversation.setLastMessage(message);
            if (received) {
                conversation.setUnreadCount(conversation.getUnreadCount() + 1);
            }
            total = totalUnread();
        }
        List<V2TIMConversation> changed = new ArrayList<>();
        changed.add(conversation);
        V2TIMManager.post(() -> {
            for (V2TIMConversationListener listener : manager.conversationListeners) {
                if (created) {
                    listener.onNewConversation(changed);
                } else {
                    listener.onConversationChanged(changed);
                }
                if (received) {
                    listener.onTotalUnreadMessageCountChanged(total);
                }
            }
        });
    }

    void removeMessage(String conversationID, V2TIMMessage message) {
        V2TIMConversation conversation;
        synchronized (manager) {
            conversation = manager.conversations.get(conversationID);
            List<V2TIMMessage> messages = manager.conversationMessages.get(conversationID);
            if (conversation == null || messages == null || !messages.remove(message)) {
                return;
            }
            conversation.setLastMessage(messages.isEmpty() ? null : messages.get(messages.size() - 1));
        }
        notifyChanged(conversation);
    }

    void clearMessages(String conversationID) {
        V2TIMConversation conversation;
        synchronized (manager) {
            conversation = manager.conversations.get(conversationID);
            List<V2TIMMessage> messages = manager.conversationMessages.remove(conversationID);
            if (messages != null) {
                for (V2TIMMessage message : messages) {
                    manager.messagesById.remove(message.getMsgID());
                }
            }
            if (conversation == null) {
                return;
            }
            conversation.setLastMessage(null);
            conversation.setUnreadCount(0);
        }
        notifyChanged(conversation);
    }

    void touch(String conversationID) {
        V2TIMConversation conversation;
        synchronized (manager) {
            conversation = manager.conversations.get(conversationID);
        }
        if (conversation != null) {
            notifyChanged(conversation);
        }
    }

    private void notifyChanged(V2TIMConversation conversation) {
        List<V2TIMConversation> changed = new ArrayList<>();
        changed.add(conversation);
        V2TIMManager.post(() -> {
            for (V2TIMConversationListener listener : manager.conversationListeners) {
                listener.onConversationChanged(changed);
            }
        });
    }
}
