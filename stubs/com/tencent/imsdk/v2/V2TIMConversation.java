// Stand-in for the Tencent IM SDK (com.tencent.imsdk): in-memory replacement, see V2TIMManager.
package com.tencent.imsdk.v2;

public class V2TIMConversation {

    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    private final String conversationID;
    private final int type;
    private final String userID;
    private final String groupID;
    private String showName;
    private String faceUrl;
    private int unreadCount;
    private V2TIMMessage lastMessage;

    V2TIMConversation(int type, String peerID) {
        this.type = type;
        if (type == V2TIM_C2C) {
            userID = peerID;
            groupID = null;
            conversationID = "c2c_" + peerID;
        } else {
            userID = null;
            groupID = peerID;
            conversationID = "group_" + peerID;
        }
        showName = peerID;
    }

    public String getConversationID() {
        return conversationID;
    }

    public int getType() {
        return type;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getShowName() {
        return showName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }

    void setProfile(String showName, String faceUrl) {
        if (showName != null && !showName.isEmpty()) {
            this.showName = showName;
        }
        this.faceUrl = faceUrl;
    }

    void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    void setLastMessage(V2TIMMessage lastMessage) {
        this.lastMessage = lastMessage;
    }
}
