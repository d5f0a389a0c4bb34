/*
 * Checked exception with no message or cause; only its type tells callers anything.
 */
package com.daltador.alive.exceptions;

public class ExceptionUserContext extends Exception {

    public ExceptionUserContext() {
    }
}
