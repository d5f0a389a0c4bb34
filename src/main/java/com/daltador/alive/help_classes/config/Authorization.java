/*
 * Immutable value holding an auth token, a registration state and a token state, with isValid
 * combining all three. EMPTY fails every check in isValid: its token is "", its registration state
 * is 0 and its token state is TOKEN_EXPIRED.
 */
package com.daltador.alive.help_classes.config;

import android.text.TextUtils;

public class Authorization
{
	/**
	 * Token-state codes compared against by getTokenState() in isValid.
	 */
	public static final int TOKEN_ALIVE = 0;
	public static final int TOKEN_NEW_AUTHORIZATION = 1;
	public static final int TOKEN_EXPIRED = 2;

	public static Authorization EMPTY = new Authorization("", 0, Authorization.TOKEN_EXPIRED);

	private final String _token;
	private final int _registrationState;
	private int _tokenState;

	public Authorization(String token, int registrationState, int status)
	{
		this._token = token;
		this._registrationState = registrationState;
		this._tokenState = status;
	}

	public String getToken()
	{
		return _token;
	}

	public int getRegistrationState()
	{
		return _registrationState;
	}

	/**
	 * True only for a non-empty token, registration state 1 or 2, and TOKEN_ALIVE; for example,
	 * ("t", 1, TOKEN_ALIVE) is valid, while ("t", 0, TOKEN_ALIVE) is not.
	 */
	public boolean isValid()
	{
		return !isEmpty() &&
				(getRegistrationState()==2 || getRegistrationState()==1) &&
				getTokenState() == TOKEN_ALIVE;
	}

	public int getTokenState()
	{
		return _tokenState;
	}

	public boolean isEmpty()
	{
		return TextUtils.isEmpty(getToken());
	}
}
