/*
 * Exposes a private boolean, false until written, through isSuccess with no setter.
 */
package com.daltador.alive.common.retrofit.module;

public class CheckTextNewModule extends EmptyModule {
    private boolean data;

    public boolean isSuccess() {
        return data;
    }
}
