package com.daltador.chat.helpers;

/**
 * The anti-spam part sent (as JSON) along with a chat room message: the kind of content and the
 * text that the content check looks at.
 */
public class ChatRoomAntiSpam {

    private int type;
    private String content;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
