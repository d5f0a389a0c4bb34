/*
 * Checked exception with the four standard constructors, so callers must catch or declare it,
 * optionally with a message and a cause.
 */
package com.daltador.alive.common.authorize;

public class EnvironmentException extends Exception
{
    public EnvironmentException()
    {
    }

    public EnvironmentException(final String message)
    {
        super(message);
    }

    public EnvironmentException(final String message, final Throwable throwable)
    {
        super(message, throwable);
    }

    public EnvironmentException(final Throwable throwable)
    {
        super(throwable);
    }
}
