/*
 * Checked exception that carries an integer result code such as RESULT_BAD_REQUEST.
 */
package com.daltador.alive.servers.notifications;

public class DeepLinksException extends Exception {
    private final int _code;

    DeepLinksException(int code) {
        super();
        _code = code;
    }

    public int getCode() {
        return _code;
    }

}
