/*
 * Checked database exception, created empty or wrapping a cause.
 */
package com.daltador.alive.common.exceptions;

public class DBaseException extends Exception
{
    public DBaseException(Throwable throwable)
    {
        super(throwable);
    }

    public DBaseException()
    {

    }
}
