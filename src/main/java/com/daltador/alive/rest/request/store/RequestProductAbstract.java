/*
 * Base for store GET requests against the account's API. It collects query parameters in a list
 * that its own setters and subclass setters append to, returns that list from getParameters, and
 * adds an authorization header built from the context's auth token to the inherited headers.
 */
package com.daltador.alive.rest.request.store;

import com.daltador.alive.common.help_classes.DeviceType;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.rest.EHttpMethod;
import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.hp_interfaces.IHPAccountRequestContext;
import com.daltador.alive.rest.request.HPRequestGetJson;
import com.daltador.alive.rest.request.HPRequestHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class RequestProductAbstract<T> extends HPRequestGetJson<T, IHPAccountRequestContext> {

    protected List<NameValuePair> _parameters = new ArrayList<>();

    public RequestProductAbstract(IHPAccountRequestContext hpRequestContext) {
        super(hpRequestContext);
    }

    @Override
    public List<NameValuePair> getHeaders() {
        List<NameValuePair> headers = super.getHeaders();
        HPRequestHelper.Headers.addAuthorization(headers,this.getHPContext().getAuthToken());
        return headers;
    }

    @Override
    protected List<NameValuePair> getParameters() {
        return _parameters;
    }

    @Override
    public EHttpMethod getMethod() {
        return EHttpMethod.GET;
    }

    public void setLanguage(String language) {
        HPRequestHelper.addParameter(_parameters, "language", language);
    }

    public void setDeviceType(My.EDeviceType deviceType) {
        // The converted device code is multiplied by four before it is sent, so a converted value
        // of 2 goes out as 8.
        HPRequestHelper.addParameter(_parameters, "device", DeviceType.convert(deviceType) * 4);
    }

    @Override
    protected Integer getAdminChannel() {
        // Yields 1 only when the context reports an admin channel, and null otherwise.
        return getHPContext().isAdminChannel() ? 1 : null;
    }

}
