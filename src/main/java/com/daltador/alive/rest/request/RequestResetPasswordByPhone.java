/*
 * Behaves like RequestLoginPhone in every respect except the URL, which is the account API's
 * reset-password-by-phone address.
 */
package com.daltador.alive.rest.request;

import com.daltador.alive.hp_interfaces.IHPRequestContext;

public class RequestResetPasswordByPhone extends RequestLoginPhone {

    public RequestResetPasswordByPhone(IHPRequestContext context) {
        super(context);
    }

    @Override
    public String getUrl() {
        return getHPContext().apiAccount().getResetPasswordByPhone();
    }
}
