/*
 * Bundles a ChatRoomData with an int type code and, optionally, a TXCloudVideoView from the
 * Tencent SDK. The three constructors set one, two or all three fields, and each field also has a
 * setter. Fields declared below the methods are ordinary instance fields, so their position does
 * not affect the constructors.
 */
package com.daltador.alive.entities.event;

import com.daltador.alive.common.entities.ChatRoomData;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class VideoChatRoomEvent {

    /**
     * With this form, view stays null.
     */
    public VideoChatRoomEvent(ChatRoomData data, int type) {
        this.data = data;
        this.type = type;
    }

    public VideoChatRoomEvent(ChatRoomData data, int type, TXCloudVideoView view) {
        this.data = data;
        this.type = type;
        this.view = view;
    }

    public TXCloudVideoView getView() {
        return view;
    }

    public void setView(TXCloudVideoView view) {
        this.view = view;
    }

    private TXCloudVideoView view;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    private int type;

    public ChatRoomData getData() {
        return data;
    }

    public void setData(ChatRoomData data) {
        this.data = data;
    }

    private ChatRoomData data;

    /**
     * Sets only data, so type reads 0 and view reads null.
     */
    public VideoChatRoomEvent(ChatRoomData data) {
        this.data = data;
    }
}
