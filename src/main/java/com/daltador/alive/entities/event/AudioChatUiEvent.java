package com.daltador.alive.entities.event;

import android.view.View;
import com.daltador.alive.common.retrofit.module.LiveModule;

public class AudioChatUiEvent {

    private int type;
    private View view;
    private LiveModule.LivePartyBean data;
    private boolean push;

    public AudioChatUiEvent(int type, View view, LiveModule.LivePartyBean data, boolean push) {
        this.type = type;
        this.view = view;
        this.data = data;
        this.push = push;
    }

    public LiveModule.LivePartyBean getData() {
        return data;
    }

    public boolean isPush() {
        return push;
    }
}
