package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class RoomFamilyModule extends EmptyModule {

    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
