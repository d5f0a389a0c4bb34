/*
 * Shared contract: every response exposes an int status and a message.
 */
package com.daltador.alive.common.retrofit.module;

public interface BaseModule {
    public int getRet();

    public String getMsg();
}
