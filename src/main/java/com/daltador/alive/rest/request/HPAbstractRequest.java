package com.daltador.alive.rest.request;

import com.daltador.alive.common.rest.NameValuePair;
import com.daltador.alive.common.rest.request.AbstractRequest;
import com.daltador.alive.hp_interfaces.IHPRequestContext;

import java.util.Collection;

/**
 * Request to the app's own servers: the request context gives the API addresses and the account
 * it runs for.
 */
public abstract class HPAbstractRequest<T, V extends IHPRequestContext> extends AbstractRequest<T> {

    private final V _context;

    public HPAbstractRequest(V context) {
        _context = context;
    }

    public V getHPContext() {
        return _context;
    }

    /**
     * 1 on the admin channel (the context's or the global one), else 0.
     */
    @Override
    protected Integer getAdminChannel() {
        return ADMIN_CHANNEL || (_context != null && _context.isAdminChannel()) ? 1 : 0;
    }

    protected static void addParameter(Collection<NameValuePair> nvps, String key, String value) {
        HPRequestHelper.addParameter(nvps, key, value);
    }

    protected static void addParameter(Collection<NameValuePair> nvps, String key, Integer value) {
        HPRequestHelper.addParameter(nvps, key, value);
    }
}
