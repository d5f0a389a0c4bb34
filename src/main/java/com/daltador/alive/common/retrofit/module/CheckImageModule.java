package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class CheckImageModule extends EmptyModule {

    private List<ResponseBean> response;

    public List<ResponseBean> getResponse() {
        return response;
    }

    public static class ResponseBean {
    }
}
