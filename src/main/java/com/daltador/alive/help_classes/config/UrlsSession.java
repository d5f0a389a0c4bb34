/*
 * Holds a session address and, when constructed, passes it together with this holder to the base
 * class's validateUrls.
 */
package com.daltador.alive.help_classes.config;

import com.daltador.alive.common.help_classes.config.UrlsHolder;

public class UrlsSession extends UrlsHolder {

    private final String _address;

    /**
     * Initialize
     *
     * @param address Address URL
     */
    UrlsSession(String address) {
        _address = address;
        validateUrls(this, address);
    }


    public String getAddress() {
        return _address;
    }
}
