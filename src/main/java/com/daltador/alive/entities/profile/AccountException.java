/*
 * Checked exception that carries the account ID it concerns; its one non-private constructor sets
 * an empty message and no cause.
 */
package com.daltador.alive.entities.profile;

class AccountException extends Exception
{
	private final String _accountID;

	AccountException(String accountID)
	{
		this(accountID, "");
	}

	private AccountException(String accountID, String message)
	{
		this(accountID, message, null);
	}

	private AccountException(String accountID, String message, Throwable cause)
	{
		super(message, cause);
		_accountID = accountID;
	}

	public String getAccountID()
	{
		return _accountID;
	}
}
