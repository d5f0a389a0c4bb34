/*
 * Unchecked exception for database configuration errors, built from a message or a cause.
 */
package com.daltador.alive.common.exceptions;

public class DBaseConfigException extends RuntimeException
{
	public DBaseConfigException(String mess)
	{
		super(mess);
	}
	
	public DBaseConfigException(Throwable throwable)
	{
		super(throwable);
	}
}
