package com.daltador.alive.common.retrofit.module;

/**
 * Response that carries only the status: ret, msg and, on some errors, other. Responses with a
 * body extend it and add their own fields.
 */
public class EmptyModule extends ErrorModule {

    private int ret;
    private String msg;

    @Override
    public int getRet() {
        return ret;
    }

    @Override
    public String getMsg() {
        return msg;
    }
}
