// Stand-in for the Tencent IM SDK (com.tencent.imsdk). The real client talks to Tencent's servers and a
// native engine, which can't run here. This one keeps the logged-in user, profiles, groups,
// conversations and messages in memory on this machine and answers every call from that state.
// Callbacks and listener events arrive on the main thread, as with the SDK.
// A message goes into the conversation with its receiver; listeners of received messages hear only of
// messages addressed to the logged-in user, as the SDK does not echo a sender's own messages back.
// Groups joined here are live-room groups (AVChatRoom): their messages are not stored as conversations.
// The IM server's part: at login an account gets what the server keeps for it (IMServerData, im-server.json):
// other users' profiles, its groups, and the messages from other users and system accounts that wait for it.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {

    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    static final int ERR_INVALID_PARAMETERS = 6017;
    static final int ERR_SDK_NOT_INITIALIZED = 6013;
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_FILE_NOT_FOUND = 6008;
    static final int ERR_IO_OPERATION_FAILED = 6022;
    static final int ERR_MSG_NOT_FOUND = 6034;
    static final int ERR_GROUP_NOT_FOUND = 10010;
    static final int ERR_GROUP_PERMISSION_DENIED = 10007;
    static final int ERR_CONVERSATION_NOT_FOUND = 6052;

    static final String GROUP_TYPE_AVCHATROOM = "AVChatRoom";

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final V2TIMMessageManager messageManager = new V2TIMMessageManager(this);
    private final V2TIMConversationManager conversationManager = new V2TIMConversationManager(this);
    private final V2TIMGroupManager groupManager = new V2TIMGroupManager(this);

    private final List<V2TIMSDKListener> sdkListeners = new CopyOnWriteArrayList<>();
    private final List<V2TIMGroupListener> groupListeners = new CopyOnWriteArrayList<>();
    final List<V2TIMAdvancedMsgListener> msgListeners = new CopyOnWriteArrayList<>();
    final List<V2TIMConversationListener> conversationListeners = new CopyOnWriteArrayList<>();

    private boolean initialized;
    private int loginStatus = V2TIM_STATUS_LOGOUT;
    private String loginUser;
    private long nextSeq = 1;

    private final Map<String, V2TIMUserFullInfo> users = new HashMap<>();
    final Map<String, V2TIMGroupInfo> groups = new LinkedHashMap<>();
    final Map<String, Set<String>> groupMembers = new HashMap<>();
    final Map<String, V2TIMConversation> conversations = new LinkedHashMap<>();
    final Map<String, List<V2TIMMessage>> conversationMessages = new HashMap<>();
    final Map<String, V2TIMMessage> messagesById = new HashMap<>();

    V2TIMManager() {
    }

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return INSTANCE.messageManager;
    }

    public static V2TIMConversationManager getConversationManager() {
        return INSTANCE.conversationManager;
    }

    public static V2TIMGroupManager getGroupManager() {
        return INSTANCE.groupManager;
    }

    static void post(Runnable runnable) {
        MAIN.post(runnable);
    }

    static void fail(V2TIMCallback callback, int code, String desc) {
        if (callback != null) {
            post(() -> callback.onError(code, desc));
        }
    }

    static void fail(V2TIMValueCallback<?> callback, int code, String desc) {
        if (callback != null) {
            post(() -> callback.onError(code, desc));
        }
    }

    static void succeed(V2TIMCallback callback) {
        if (callback != null) {
            post(callback::onSuccess);
        }
    }

    static <T> void succeed(V2TIMValueCallback<T> callback, T value) {
        if (callback != null) {
            post(() -> callback.onSuccess(value));
        }
    }

    // ---- SDK and login ----

    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        synchronized (this) {
            initialized = true;
        }
        post(() -> {
            for (V2TIMSDKListener listener : sdkListeners) {
                listener.onConnecting();
                listener.onConnectSuccess();
            }
        });
        return true;
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        if (listener != null && !sdkListeners.contains(listener)) {
            sdkListeners.add(listener);
        }
    }

    public void removeIMSDKListener(V2TIMSDKListener listener) {
        sdkListeners.remove(listener);
    }

    public void login(String userID, String userSig, V2TIMCallback callback) {
        boolean synced;
        synchronized (this) {
            if (!initialized) {
                fail(callback, ERR_SDK_NOT_INITIALIZED, "sdk not initialized");
                return;
            }
            if (TextUtils.isEmpty(userID)) {
                fail(callback, ERR_INVALID_PARAMETERS, "userID is empty");
                return;
            }
            synced = userID.equals(loginUser);
            if (!synced) {
                // Another account gets its own local history.
                conversations.clear();
                conversationMessages.clear();
                messagesById.clear();
                groupMembers.clear();
                groups.clear();
            }
            loginUser = userID;
            loginStatus = V2TIM_STATUS_LOGINED;
            profile(userID);
        }
        succeed(callback);
        if (!synced) {
            IMServerData.deliver(this, userID);
        }
    }

    public void logout(V2TIMCallback callback) {
        synchronized (this) {
            if (loginStatus != V2TIM_STATUS_LOGINED) {
                fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
                return;
            }
            for (Set<String> members : groupMembers.values()) {
                members.remove(loginUser);
            }
            loginStatus = V2TIM_STATUS_LOGOUT;
            loginUser = null;
        }
        succeed(callback);
    }

    public synchronized int getLoginStatus() {
        return loginStatus;
    }

    /** The logged-in user, or null when nobody is logged in. */
    public synchronized String getLoginUser() {
        return loginUser;
    }

    synchronized boolean isLoggedIn() {
        return loginStatus == V2TIM_STATUS_LOGINED;
    }

    synchronized long nextSeq() {
        return nextSeq++;
    }

    // ---- users ----

    /** The stored profile of a user, created with just its id when first seen. */
    synchronized V2TIMUserFullInfo profile(String userID) {
        V2TIMUserFullInfo info = users.get(userID);
        if (info == null) {
            info = new V2TIMUserFullInfo();
            info.setUserID(userID);
            users.put(userID, info);
        }
        return info;
    }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        if (!isLoggedIn()) {
            fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (userIDList == null || userIDList.isEmpty()) {
            fail(callback, ERR_INVALID_PARAMETERS, "userIDList is empty");
            return;
        }
        List<V2TIMUserFullInfo> result = new ArrayList<>();
        synchronized (this) {
            for (String userID : userIDList) {
                if (!TextUtils.isEmpty(userID)) {
                    result.add(profile(userID).copy());
                }
            }
        }
        succeed(callback, result);
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        if (!isLoggedIn()) {
            fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (info == null) {
            fail(callback, ERR_INVALID_PARAMETERS, "info is null");
            return;
        }
        V2TIMUserFullInfo updated;
        synchronized (this) {
            V2TIMUserFullInfo self = profile(loginUser);
            if (info.getNickName() != null) {
                self.setNickname(info.getNickName());
            }
            if (info.getFaceUrl() != null) {
                self.setFaceUrl(info.getFaceUrl());
            }
            if (info.getSelfSignature() != null) {
                self.setSelfSignature(info.getSelfSignature());
            }
            self.getCustomInfo().putAll(info.getCustomInfo());
            updated = self.copy();
        }
        succeed(callback);
        post(() -> {
            for (V2TIMSDKListener listener : sdkListeners) {
                listener.onSelfInfoUpdated(updated);
            }
        });
    }

    /** Only the logged-in user is known to be online on this machine; others count as offline. */
    public void getUserStatus(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserStatus>> callback) {
        if (!isLoggedIn()) {
            fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (userIDList == null || userIDList.isEmpty()) {
            fail(callback, ERR_INVALID_PARAMETERS, "userIDList is empty");
            return;
        }
        String self = getLoginUser();
        List<V2TIMUserStatus> result = new ArrayList<>();
        for (String userID : userIDList) {
            result.add(new V2TIMUserStatus(userID, userID != null && userID.equals(self)
                    ? V2TIMUserStatus.V2TIM_USER_STATUS_ONLINE : V2TIMUserStatus.V2TIM_USER_STATUS_OFFLINE));
        }
        succeed(callback, result);
    }

    // ---- groups ----

    public void addGroupListener(V2TIMGroupListener listener) {
        if (listener != null && !groupListeners.contains(listener)) {
            groupListeners.add(listener);
        }
    }

    public void removeGroupListener(V2TIMGroupListener listener) {
        groupListeners.remove(listener);
    }

    /** A group that isn't known yet is a live-room group and is set up on first join. */
    public void joinGroup(String groupID, String message, V2TIMCallback callback) {
        if (!isLoggedIn()) {
            fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        if (TextUtils.isEmpty(groupID)) {
            fail(callback, ERR_INVALID_PARAMETERS, "groupID is empty");
            return;
        }
        V2TIMGroupMemberInfo member;
        synchronized (this) {
            V2TIMGroupInfo info = groups.get(groupID);
            if (info == null) {
                info = new V2TIMGroupInfo();
                info.setGroupID(groupID);
                info.setGroupType(GROUP_TYPE_AVCHATROOM);
                groups.put(groupID, info);
            }
            Set<String> members = groupMembers.get(groupID);
            if (members == null) {
                members = new LinkedHashSet<>();
                groupMembers.put(groupID, members);
            }
            members.add(loginUser);
            info.setMemberCount(members.size());
            V2TIMUserFullInfo self = profile(loginUser);
            member = new V2TIMGroupMemberInfo(loginUser, self.getNickName(), self.getFaceUrl());
        }
        succeed(callback);
        List<V2TIMGroupMemberInfo> entered = new ArrayList<>();
        entered.add(member);
        post(() -> {
            for (V2TIMGroupListener listener : groupListeners) {
                listener.onMemberEnter(groupID, entered);
            }
        });
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        if (!isLoggedIn()) {
            fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        V2TIMGroupMemberInfo member;
        synchronized (this) {
            if (!isGroupMember(groupID)) {
                fail(callback, ERR_GROUP_PERMISSION_DENIED, "not a member of group " + groupID);
                return;
            }
            Set<String> members = groupMembers.get(groupID);
            members.remove(loginUser);
            groups.get(groupID).setMemberCount(members.size());
            V2TIMUserFullInfo self = profile(loginUser);
            member = new V2TIMGroupMemberInfo(loginUser, self.getNickName(), self.getFaceUrl());
        }
        succeed(callback);
        post(() -> {
            for (V2TIMGroupListener listener : groupListeners) {
                listener.onMemberLeave(groupID, member);
            }
        });
    }

    public void dismissGroup(String groupID, V2TIMCallback callback) {
        if (!isLoggedIn()) {
            fail(callback, ERR_SDK_NOT_LOGGED_IN, "not logged in");
            return;
        }
        V2TIMGroupMemberInfo member;
        synchronized (this) {
            if (!isGroupMember(groupID)) {
                fail(callback, ERR_GROUP_PERMISSION_DENIED, "not a member of group " + groupID);
                return;
            }
            groups.remove(groupID);
            groupMembers.remove(groupID);
            V2TIMUserFullInfo self = profile(loginUser);
            member = new V2TIMGroupMemberInfo(loginUser, self.getNickName(), self.getFaceUrl());
        }
        succeed(callback);
        post(() -> {
            for (V2TIMGroupListener listener : groupListeners) {
                listener.onGroupDismissed(groupID, member);
            }
        });
    }

    synchronized boolean isGroupMember(String groupID) {
        Set<String> members = groupID == null ? null : groupMembers.get(groupID);
        return members != null && loginUser != null && members.contains(loginUser);
    }

    // ---- simple messages ----

    public String sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        return messageManager.send(V2TIMMessage.text(text), userID, null, V2TIMMessage.V2TIM_PRIORITY_NORMAL,
                false, callback);
    }

    public String sendC2CCustomMessage(byte[] customData, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        return messageManager.send(V2TIMMessage.custom(customData), userID, null, V2TIMMessage.V2TIM_PRIORITY_NORMAL,
                false, callback);
    }

    public String sendGroupTextMessage(String text, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        return messageManager.send(V2TIMMessage.text(text), null, groupID, priority, false, callback);
    }

    public String sendGroupCustomMessage(byte[] customData, String groupID, int priority,
                                         V2TIMValueCallback<V2TIMMessage> callback) {
        return messageManager.send(V2TIMMessage.custom(customData), null, groupID, priority, false, callback);
    }

    static String newMessageID() {
        return UUID.randomUUID().toString();
    }
}
