// Stand-in for the Tencent IM SDK (com.tencent.imsdk): in-memory replacement, see V2TIMManager.
package com.tencent.imsdk.v2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class V2TIMMessageManager {

    private final V2TIMManager manager;

    V2TIMMessageManager(V2TIMManager manager) {
        this.manager = manager;
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        if (listener != null && !manager.msgListeners.contains(listener)) {
            manager.msgListeners.add(listener);
        }
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        manager.msgListeners.remove(listener);
    }

    public V2TIMMessage createTextMessage(String text) {
        return V2TIMMessage.text(text);
    }

    public V2TIMMessage createCustomMessage(byte[] data) {
        return V2TIMMessage.custom(data);
    }

    public V2TIMMessage createImageMessage(String imagePath) {
        return V2TIMMessage.image(imagePath);
    }

    public V2TIMMessage createSoundMessage(String soundPath, int duration) {
        return V2TIMMessage.sound(soundPath, duration);
    }

    /**
     * Sends to a user (receiver) or to a group (groupID). Returns the message id, or null when the
     * message could not be sent (the callback then reports why).
     */
    public String sendMessage(V2TIMMessage message, String receiver, String groupID, int priority,
                              boolean onlineUserOnly, V2TIMOfflinePushInfo offlinePushInfo,
                              V2TIMSendCallback<V2TIMMessage> callback) {
        return send(message, receiver, groupID, priority, onlineUserOnly, callback);
    }

    String send(V2TIMMessage message, String receiver, String groupID, int priority, boolean onlineUserOnly,
                V2TIMValueCallback<V2TIMMessage> callback) {
        if (message == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "message is null");
            return null;
        }
        if (!manager.isLoggedIn()) {
            message.setStatus(V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL);
            V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return null;
        }
        boolean toGroup = !TextUtils.isEmpty(groupID);
        if (!toGroup && TextUtils.isEmpty(receiver)) {
            message.setStatus(V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL);
            V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "no receiver");
            return null;
        }
        if (toGroup && !manager.isGroupMember(groupID)) {
            message.setStatus(V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL);
            V2TIMManager.fail(callback, V2TIMManager.ERR_GROUP_PERMISSION_DENIED, "not a member of group " + groupID);
            return null;
        }
        String self = manager.getLoginUser();
        String msgID = V2TIMManager.newMessageID();
        boolean stored;
        synchronized (manager) {
            message.markSent(msgID, self, toGroup ? null : receiver, toGroup ? groupID : null, true,
                    manager.nextSeq(), priority);
            message.setSenderProfile(manager.profile(self));
            message.setStatus(V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC);
            V2TIMGroupInfo group = toGroup ? manager.groups.get(groupID) : null;
            stored = !onlineUserOnly
                    && (group == null || !V2TIMManager.GROUP_TYPE_AVCHATROOM.equals(group.getGroupType()));
            if (stored) {
                manager.messagesById.put(msgID, message);
            }
        }
        boolean toSelf = !toGroup && receiver.equals(self);
        if (stored) {
            V2TIMManager.getConversationManager().addMessage(toGroup ? V2TIMConversation.V2TIM_GROUP
                    : V2TIMConversation.V2TIM_C2C, toGroup ? groupID : receiver, message, toSelf);
        }
        if (callback instanceof V2TIMSendCallback) {
            V2TIMManager.post(() -> ((V2TIMSendCallback<V2TIMMessage>) callback).onProgress(100));
        }
        V2TIMManager.succeed(callback, message);
        if (toSelf) {
            V2TIMManager.post(() -> {
                for (V2TIMAdvancedMsgListener listener : manager.msgListeners) {
                    listener.onRecvNewMessage(message);
                }
            });
        }
        return msgID;
    }

    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg,
                                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history("c2c_" + userID, count, lastMsg, callback);
    }

    public void getGroupHistoryMessageList(String groupID, int count, V2TIMMessage lastMsg,
                                           V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history("group_" + groupID, count, lastMsg, callback);
    }

    /** Newest first, starting just before lastMsg when one is given. */
    private void history(String conversationID, int count, V2TIMMessage lastMsg,
                         V2TIMValueCallback<List<V2TIMMessage>> callback) {
        if (!manager.isLoggedIn()) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMMessage> result = new ArrayList<>();
        synchronized (manager) {
            List<V2TIMMessage> messages = manager.conversationMessages.get(conversationID);
            if (messages != null) {
                for (int i = messages.size() - 1; i >= 0 && result.size() < count; i--) {
                    V2TIMMessage message = messages.get(i);
                    if (lastMsg == null || message.getSeq() < lastMsg.getSeq()) {
                        result.add(message);
                    }
                }
            }
        }
        V2TIMManager.succeed(callback, result);
    }

    public void findMessages(List<String> messageIDList, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        if (!manager.isLoggedIn()) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        List<V2TIMMessage> result = new ArrayList<>();
        synchronized (manager) {
            if (messageIDList != null) {
                for (String msgID : messageIDList) {
                    V2TIMMessage message = manager.messagesById.get(msgID);
                    if (message != null) {
                        result.add(message);
                    }
                }
            }
        }
        V2TIMManager.succeed(callback, result);
    }

    public void deleteMessages(List<V2TIMMessage> messages, V2TIMCallback callback) {
        if (!manager.isLoggedIn()) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (messages == null || messages.isEmpty()) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "no messages");
            return;
        }
        for (V2TIMMessage message : messages) {
            synchronized (manager) {
                if (message == null || manager.messagesById.remove(message.getMsgID()) == null) {
                    continue;
                }
                message.setStatus(V2TIMMessage.V2TIM_MSG_STATUS_HAS_DELETED);
            }
            V2TIMManager.getConversationManager().removeMessage(conversationIdOf(message), message);
        }
        V2TIMManager.succeed(callback);
    }

    public void clearC2CHistoryMessage(String userID, V2TIMCallback callback) {
        clear("c2c_" + userID, callback);
    }

    public void clearGroupHistoryMessage(String groupID, V2TIMCallback callback) {
        clear("group_" + groupID, callback);
    }

    private void clear(String conversationID, V2TIMCallback callback) {
        if (!manager.isLoggedIn()) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        V2TIMManager.getConversationManager().clearMessages(conversationID);
        V2TIMManager.succeed(callback);
    }

    /** Only a message this user sent can be revoked. */
    public void revokeMessage(V2TIMMessage message, V2TIMCallback callback) {
        if (!manager.isLoggedIn()) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        synchronized (manager) {
            if (message == null || manager.messagesById.get(message.getMsgID()) != message) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_MSG_NOT_FOUND, "message not found");
                return;
            }
            if (!message.isSelf()) {
                V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "not the sender of this message");
                return;
            }
            message.setStatus(V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_REVOKED);
        }
        V2TIMManager.getConversationManager().touch(conversationIdOf(message));
        V2TIMManager.succeed(callback);
    }

    /**
     * Marks the messages read. Where the sender is the logged-in user (a chat with oneself), the
     * sender learns of it through onRecvMessageReadReceipts.
     */
    public void sendMessageReadReceipts(List<V2TIMMessage> messageList, V2TIMCallback callback) {
        if (!manager.isLoggedIn()) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (messageList == null || messageList.isEmpty()) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "no messages");
            return;
        }
        String self = manager.getLoginUser();
        List<V2TIMMessageReceipt> receipts = new ArrayList<>();
        synchronized (manager) {
            for (V2TIMMessage message : messageList) {
                if (message == null) {
                    continue;
                }
                message.setRead(true);
                if (self.equals(message.getSender()) && message.isNeedReadReceipt()) {
                    message.setPeerRead(true);
                    receipts.add(new V2TIMMessageReceipt(message.getMsgID(), self, System.currentTimeMillis() / 1000));
                }
            }
        }
        V2TIMManager.succeed(callback);
        if (!receipts.isEmpty()) {
            V2TIMManager.post(() -> {
                for (V2TIMAdvancedMsgListener listener : manager.msgListeners) {
                    listener.onRecvMessageReadReceipts(receipts);
                }
            });
        }
    }

    public void getMessageExtensions(V2TIMMessage message, V2TIMValueCallback<List<V2TIMMessageExtension>> callback) {
        if (message == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "message is null");
            return;
        }
        List<V2TIMMessageExtension> result = new ArrayList<>();
        synchronized (manager) {
            for (Map.Entry<String, String> entry : message.extensions().entrySet()) {
                V2TIMMessageExtension extension = new V2TIMMessageExtension();
                extension.setExtensionKey(entry.getKey());
                extension.setExtensionValue(entry.getValue());
                result.add(extension);
            }
        }
        V2TIMManager.succeed(callback, result);
    }

    public void setMessageExtensions(V2TIMMessage message, List<V2TIMMessageExtension> extensions,
                                     V2TIMCallback callback) {
        if (message == null || extensions == null) {
            V2TIMManager.fail(callback, V2TIMManager.ERR_INVALID_PARAMETERS, "message or extensions is null");
            return;
        }
        synchronized (manager) {
            for (V2TIMMessageExtension extension : extensions) {
                if (extension != null && !TextUtils.isEmpty(extension.getExtensionKey())) {
                    message.extensions().put(extension.getExtensionKey(), extension.getExtensionValue());
                }
            }
        }
        V2TIMManager.succeed(callback);
    }

    static String conversationIdOf(V2TIMMessage message) {
        return TextUtils.isEmpty(message.getGroupID()) ? "c2c_" + message.getUserID() : "group_" + message.getGroupID();
    }
}
