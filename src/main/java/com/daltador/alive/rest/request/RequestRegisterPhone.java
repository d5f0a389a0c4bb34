/*
 * Reuses all of RequestLoginPhone's headers, body and parsing, changing only the target to the
 * account API's phone registration URL.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.hp_interfaces.IHPRequestContext;

public class RequestRegisterPhone extends RequestLoginPhone {
    public RequestRegisterPhone(IHPRequestContext context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return getHPContext().apiAccount().getRegisterPhone();
    }
}
