/*
 * Base for URL holders whose address can change at run time: setAddress stores the new address and
 * then calls the subclass's validateUrls, which can read it through getAddress.
 */
package com.daltador.alive.common.help_classes.config;

import com.daltador.alive.common.help_classes.StringHelper;

import java.util.concurrent.atomic.AtomicReference;

public abstract class UrlsMultiHolder extends UrlsHolder {

    /**
     * AtomicReference publishes a new address to other threads; it starts null, so getAddress
     * returns null until setAddress runs.
     */
    private AtomicReference<String> _address;

    protected UrlsMultiHolder() {
        _address = new AtomicReference<>(null);
    }

    public boolean isValid() {
        return !StringHelper.isEmpty(getAddress());
    }

    public String getAddress() {
        return _address.get();
    }

    public void setAddress(String address) {
        // The store comes first so that validateUrls sees the new address.
        _address.set(address);
        validateUrls();
    }

    protected abstract void validateUrls();
}
