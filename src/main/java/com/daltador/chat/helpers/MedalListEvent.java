package com.daltador.chat.helpers;

import java.util.List;

public class MedalListEvent {

    private List<String> list;

    public MedalListEvent(List<String> list) {
        this.list = list;
    }

    public List<String> getList() {
        return list;
    }
}
