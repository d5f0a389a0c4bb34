/*
 * Exposes a private String, null until written, through replaceString with no setter.
 */
package com.daltador.alive.common.retrofit.module;

public class CheckTextReplaceModule extends EmptyModule {
    private String data;


    public String replaceString() {
        return data;
    }

}
