package com.daltador.alive.entities.event;

import com.daltador.alive.common.retrofit.module.TagModule;

public class UpdateRoomEditEvent {

    private int type;
    private TagModule.ListBean tag;
    private String text;

    public UpdateRoomEditEvent(int type, String text) {
        this.type = type;
        this.text = text;
    }

    public UpdateRoomEditEvent(int type, TagModule.ListBean tag) {
        this.type = type;
        this.tag = tag;
    }

    public int getType() {
        return type;
    }

    public TagModule.ListBean getTag() {
        return tag;
    }

    public String getText() {
        return text;
    }
}
