package com.daltador.alive.entities.event;

import android.view.View;
import com.daltador.alive.models.sort_model.MessageListModel;
import com.tencent.imsdk.v2.V2TIMConversation;

public class NewContactClickEvent {

    private int type;
    private V2TIMConversation data;
    private MessageListModel model;
    private View view;

    public int getType() {
        return type;
    }

    public V2TIMConversation getData() {
        return data;
    }

    public MessageListModel getModel() {
        return model;
    }

    public View getView() {
        return view;
    }
}
