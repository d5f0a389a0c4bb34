package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.entities.TagInfo;

import java.util.List;

public class MomentTopicModule extends EmptyModule {

    private List<TagInfo> list;

    public List<TagInfo> getList() {
        return list;
    }
}
