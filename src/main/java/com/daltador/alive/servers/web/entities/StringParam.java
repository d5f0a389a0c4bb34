/*
 * Wraps a fixed string so it can be passed as an IRequestParameter; toParam returns it unchanged.
 */
package com.daltador.alive.servers.web.entities;

import com.daltador.alive.common.rest.IRequestParameter;

public class StringParam implements IRequestParameter {

    private final String _value;

    public StringParam(String value) {
        _value = value;
    }

    @Override
    public String toParam() {
        return _value;
    }
}
