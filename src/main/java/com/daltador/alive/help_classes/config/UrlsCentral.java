/*
 * A URL holder subclass with a PROTOCOL string constant and an empty validateUrls.
 */
package com.daltador.alive.help_classes.config;

import com.daltador.alive.common.help_classes.config.UrlsMultiHolder;

public class UrlsCentral extends UrlsMultiHolder {

    public static final String PROTOCOL = "1.16";

    @Override
    protected void validateUrls() {
    }
}
