/*
 * Carries a ChatRoomData and an int type, both of which can be replaced by setters after
 * construction. The constructor takes only the room data, and type is meant to be set through
 * setType.
 */
package com.daltador.alive.common.entities.event;

import com.daltador.alive.common.entities.ChatRoomData;

public class LiveAuditEvent {
    private int type;
    private ChatRoomData chatRoomData;

    public LiveAuditEvent(ChatRoomData chatRoomData) {
        type = type;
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
