// Stand-in for the Tencent IM SDK (com.tencent.imsdk): in-memory replacement, see V2TIMManager.
package com.tencent.imsdk.v2;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/** Serializable, so that a message can travel in an Intent. */
public class V2TIMMessage implements Serializable {

    public static final int V2TIM_ELEM_TYPE_NONE = V2TIMElem.V2TIM_ELEM_TYPE_NONE;
    public static final int V2TIM_ELEM_TYPE_TEXT = V2TIMElem.V2TIM_ELEM_TYPE_TEXT;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = V2TIMElem.V2TIM_ELEM_TYPE_CUSTOM;
    public static final int V2TIM_ELEM_TYPE_IMAGE = V2TIMElem.V2TIM_ELEM_TYPE_IMAGE;
    public static final int V2TIM_ELEM_TYPE_SOUND = V2TIMElem.V2TIM_ELEM_TYPE_SOUND;
    public static final int V2TIM_ELEM_TYPE_VIDEO = V2TIMElem.V2TIM_ELEM_TYPE_VIDEO;
    public static final int V2TIM_ELEM_TYPE_GROUP_TIPS = V2TIMElem.V2TIM_ELEM_TYPE_GROUP_TIPS;

    public static final int V2TIM_MSG_STATUS_SENDING = 1;
    public static final int V2TIM_MSG_STATUS_SEND_SUCC = 2;
    public static final int V2TIM_MSG_STATUS_SEND_FAIL = 3;
    public static final int V2TIM_MSG_STATUS_HAS_DELETED = 4;
    public static final int V2TIM_MSG_STATUS_LOCAL_REVOKED = 6;

    public static final int V2TIM_PRIORITY_DEFAULT = 0;
    public static final int V2TIM_PRIORITY_HIGH = 1;
    public static final int V2TIM_PRIORITY_NORMAL = 2;
    public static final int V2TIM_PRIORITY_LOW = 3;

    private final int elemType;
    private V2TIMTextElem textElem;
    private V2TIMCustomElem customElem;
    private V2TIMImageElem imageElem;
    private V2TIMSoundElem soundElem;
    private V2TIMVideoElem videoElem;

    private String msgID;
    private String sender;
    private String userID;
    private String groupID;
    private String nickName;
    private String faceUrl;
    private boolean self;
    private long timestamp;
    private long seq;
    private int status = V2TIM_MSG_STATUS_SENDING;
    private int priority = V2TIM_PRIORITY_DEFAULT;
    private boolean needReadReceipt;
    private boolean peerRead;
    private boolean read;
    private final LinkedHashMap<String, String> extensions = new LinkedHashMap<>();

    V2TIMMessage(int elemType) {
        this.elemType = elemType;
    }

    static V2TIMMessage text(String text) {
        V2TIMMessage message = new V2TIMMessage(V2TIM_ELEM_TYPE_TEXT);
        message.textElem = new V2TIMTextElem();
        message.textElem.setText(text);
        return message;
    }

    static V2TIMMessage custom(byte[] data) {
        V2TIMMessage message = new V2TIMMessage(V2TIM_ELEM_TYPE_CUSTOM);
        message.customElem = new V2TIMCustomElem();
        message.customElem.setData(data);
        return message;
    }

    static V2TIMMessage image(String path) {
        V2TIMMessage message = new V2TIMMessage(V2TIM_ELEM_TYPE_IMAGE);
        message.imageElem = new V2TIMImageElem(path);
        return message;
    }

    static V2TIMMessage sound(String path, int duration) {
        V2TIMMessage message = new V2TIMMessage(V2TIM_ELEM_TYPE_SOUND);
        message.soundElem = new V2TIMSoundElem(path, duration);
        return message;
    }

    public int getElemType() {
        return elemType;
    }

    public V2TIMTextElem getTextElem() {
        return textElem;
    }

    public V2TIMCustomElem getCustomElem() {
        return customElem;
    }

    public V2TIMImageElem getImageElem() {
        return imageElem;
    }

    public V2TIMSoundElem getSoundElem() {
        return soundElem;
    }

    public V2TIMVideoElem getVideoElem() {
        return videoElem;
    }

    public String getMsgID() {
        return msgID;
    }

    public String getSender() {
        return sender;
    }

    /** The peer of a one-to-one message; null for a group message. */
    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getNickName() {
        return nickName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public boolean isSelf() {
        return self;
    }

    /** Seconds since the epoch. */
    public long getTimestamp() {
        return timestamp;
    }

    public long getSeq() {
        return seq;
    }

    public int getStatus() {
        return status;
    }

    public int getPriority() {
        return priority;
    }

    public boolean isNeedReadReceipt() {
        return needReadReceipt;
    }

    public void setNeedReadReceipt(boolean needReadReceipt) {
        this.needReadReceipt = needReadReceipt;
    }

    public boolean isPeerRead() {
        return peerRead;
    }

    public boolean isRead() {
        return read;
    }

    void markSent(String msgID, String sender, String userID, String groupID, boolean self, long seq, int priority) {
        this.msgID = msgID;
        this.sender = sender;
        this.userID = userID;
        this.groupID = groupID;
        this.self = self;
        this.seq = seq;
        this.priority = priority;
        this.timestamp = System.currentTimeMillis() / 1000;
    }

    void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    void setSenderProfile(V2TIMUserFullInfo info) {
        if (info != null) {
            nickName = info.getNickName();
            faceUrl = info.getFaceUrl();
        }
    }

    void setStatus(int status) {
        this.status = status;
    }

    void setPeerRead(boolean peerRead) {
        this.peerRead = peerRead;
    }

    void setRead(boolean read) {
        this.read = read;
    }

    Map<String, String> extensions() {
        return extensions;
    }
}
