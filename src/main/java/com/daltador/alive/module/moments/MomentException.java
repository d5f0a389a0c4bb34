/*
 * Checked exception that carries a numeric code; nullResponse creates one with the fixed code -1.
 */
package com.daltador.alive.module.moments;

public class MomentException extends Exception {
    private static final int CODE_RESPONSE_NULL = -1;
    private int _code;

    public MomentException(int code) {
        super();
        _code = code;
    }

    public int getCode() {
        return _code;
    }

    public static MomentException nullResponse() {
        return new MomentException(CODE_RESPONSE_NULL);
    }
}
