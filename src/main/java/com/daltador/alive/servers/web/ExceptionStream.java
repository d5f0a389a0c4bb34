/*
 * Checked exception that carries no message or cause; only its type tells callers anything.
 */
package com.daltador.alive.servers.web;

public class ExceptionStream extends Exception
{
    public ExceptionStream()
    {
    }
}
