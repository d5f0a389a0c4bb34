package com.daltador.alive.entities.event;

import android.view.View;
import com.daltador.alive.beauty.opengl.view.GLCameraXView;
import com.daltador.alive.common.retrofit.entities.VideoChatInfo;

public class VideoChatUiEvent {

    private GLCameraXView glSurfaceView;
    private int type;
    private String uid;
    private boolean available;
    private VideoChatInfo data;
    private View view;
    private boolean push;

    public VideoChatUiEvent(int type, String uid, boolean available) {
        this.type = type;
        this.uid = uid;
        this.available = available;
    }

    public VideoChatUiEvent(int type, GLCameraXView glSurfaceView, VideoChatInfo data, boolean available) {
        this.type = type;
        this.glSurfaceView = glSurfaceView;
        this.data = data;
        this.available = available;
    }

    public int getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public boolean isAvailable() {
        return available;
    }

    public VideoChatInfo getData() {
        return data;
    }

    public View getView() {
        return view;
    }

    public boolean isPush() {
        return push;
    }
}
