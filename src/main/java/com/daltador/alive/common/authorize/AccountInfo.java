/*
 * Carries the result of an account check: registration state, error details, a time value, a
 * message and identity fields. Each setter returns the same instance, so calls chain, e.g. new
 * AccountInfo().setRegistered(true).setUserId(id).
 */
package com.daltador.alive.common.authorize;

import com.daltador.alive.common.rest.response.ErrorResponse;

public class AccountInfo
{
    private boolean _isRegistered;
    private ErrorResponse _error;
    /**
     * Independent of _error; setting one leaves the other unchanged, and it starts at 0.
     */
    private int _errorCode;
    private long _time;
    private String _message;
    private boolean _isValidLoginAndHash;
    private String _email;
    private String _userId;
    private String _hashId;

    public boolean isRegistered()
    {
        return _isRegistered;
    }

    public AccountInfo setRegistered(final boolean registered)
    {
        _isRegistered = registered;
        return this;
    }

    /**
     * Never returns null: an unset or null error is replaced by ErrorResponse.EMPTY and kept, so
     * later calls return that same object until setError is called again.
     */
    public ErrorResponse getError()
    {
        if(_error == null)
        {
            _error = ErrorResponse.EMPTY;
        }
        return _error;
    }

    public AccountInfo setError(final ErrorResponse error)
    {
        _error = error;
        return this;
    }

    public int getErrorCode()
    {
        return _errorCode;
    }

    public AccountInfo setErrorCode(final int errorCode)
    {
        _errorCode = errorCode;
        return this;
    }

    public AccountInfo setTime(final long time)
    {
        _time = time;
        return this;
    }

    public long getTime()
    {
        return _time;
    }

    public String getMessage()
    {
        return _message;
    }

    public AccountInfo setMessage(final String message)
    {
        _message = message;
        return this;
    }

    public boolean isValidLoginAndHash()
    {
        return _isValidLoginAndHash;
    }

    /**
     * Only stores the flag; no check of the login or hash happens here.
     */
    public AccountInfo setIsValidLoginAndHash(final boolean isValidLoginAndHash)
    {
        _isValidLoginAndHash = isValidLoginAndHash;
        return this;
    }

    public String getEmail()
    {
        return _email;
    }

    public AccountInfo setEmail(final String email)
    {
        _email = email;
        return this;
    }

    public AccountInfo setUserId(final String userId)
    {
        _userId = userId;
        return this;
    }

    public String getUserId()
    {
        return _userId;
    }

    public String getHashId()
    {
        return _hashId;
    }

    public AccountInfo setHashId(final String hashId)
    {
        _hashId = hashId;
        return this;
    }
}
