/*
 * Carries an int type alongside ChatRoomData, both supplied to the constructor and both
 * replaceable by setters afterwards.
 */
package com.daltador.alive.common.entities.event;

import com.daltador.alive.common.entities.ChatRoomData;

public class MultiPKMsgEvent {
    /**
     * No range check; any int is stored, and what each value means is decided by the code that
     * posts and handles the event.
     */
    private int type;
    private ChatRoomData chatRoomData;

    public MultiPKMsgEvent(int type, ChatRoomData chatRoomData) {
        this.type = type;
        this.chatRoomData = chatRoomData;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ChatRoomData getChatRoomData() {
        return chatRoomData;
    }

    public void setChatRoomData(ChatRoomData chatRoomData) {
        this.chatRoomData = chatRoomData;
    }

}
