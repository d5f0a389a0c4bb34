package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.module_interface.LiveListData;

public class UserLiveInfo2Module extends EmptyModule {

    private LiveListData liveListData;

    public LiveListData getLiveListData() {
        return liveListData;
    }
}
