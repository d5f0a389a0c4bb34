/*
 * Wraps an int as a request parameter; 42 is sent as "42".
 */
package com.daltador.alive.servers.web.entities;

import com.daltador.alive.common.rest.IRequestParameter;

public class IntParam implements IRequestParameter
{
    private final int _value;

    public IntParam(int value)
    {
        _value = value;
    }

    @Override
    public String toParam()
    {
        return String.valueOf(_value);
    }
}
