package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class BlockAllListModule extends EmptyModule {

    private List<Integer> list;

    public List<Integer> getList() {
        return list;
    }
}
