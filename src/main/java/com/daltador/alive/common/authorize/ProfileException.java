/*
 * Unchecked exception that can wrap a cause or carry nothing.
 */
package com.daltador.alive.common.authorize;

public class ProfileException extends RuntimeException
{
    public ProfileException(final Throwable cause)
    {
        super(cause);
    }

    public ProfileException()
    {
    }
}
