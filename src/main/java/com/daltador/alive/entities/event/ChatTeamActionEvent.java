/*
 * Event for an action in the team chat view, holding an integer type plus one payload: an IM
 * message, a smile group, an emoticon entry, or text with an optional session ID. Every
 * constructor sets the type and just its own payload, so the other payload fields stay null. A
 * receiver picks the getter that fits the type value, since unset payloads come back as null.
 * Setters allow any field to be replaced later.
 */
package com.daltador.alive.entities.event;

import com.daltador.alive.common.retrofit.module.UserChatModule;
import com.daltador.alive.help_classes.smiles.SmileGroup;
import com.tencent.imsdk.v2.V2TIMMessage;

public class ChatTeamActionEvent {
    /**
     * Indicates which payload to read; the class never checks that it matches the filled field.
     */
    private int                                      type;
    private V2TIMMessage                             message;
    private SmileGroup                               smile;
    private String                                   text;
    private String                                   sessionId;
    private UserChatModule.EmoticonTagListBean.EmoticonListBean emojiType2;

    public ChatTeamActionEvent(int type) {
        this.type = type;
    }

    public ChatTeamActionEvent(int type, SmileGroup smile) {
        this.type = type;
        this.smile = smile;
    }

    public ChatTeamActionEvent(int type, UserChatModule.EmoticonTagListBean.EmoticonListBean emojiType2) {
        this.type = type;
        this.emojiType2 = emojiType2;
    }

    public ChatTeamActionEvent(int type, V2TIMMessage message) {
        this.type = type;
        this.message = message;
    }

    /**
     * Sets text and session ID together, the only constructor that fills sessionId.
     */
    public ChatTeamActionEvent(int type, String text, String sessionId) {
        this.type = type;
        this.text = text;
        this.sessionId = sessionId;
    }

    public UserChatModule.EmoticonTagListBean.EmoticonListBean getEmojiType2() {
        return emojiType2;
    }

    public void setEmojiType2(UserChatModule.EmoticonTagListBean.EmoticonListBean emojiType2) {
        this.emojiType2 = emojiType2;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public SmileGroup getSmile() {
        return smile;
    }

    public void setSmile(SmileGroup smile) {
        this.smile = smile;
    }

    public V2TIMMessage getMessage() {
        return message;
    }

    public void setMessage(V2TIMMessage message) {
        this.message = message;
    }

    /**
     * Text alone; sessionId is left null until a setter fills it.
     */
    public ChatTeamActionEvent(int type, String text) {
        this.type = type;
        this.text = text;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
