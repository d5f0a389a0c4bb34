/*
 * Base for parsers that turn a deep link's query parameters into intents to start. A subclass
 * returns null when the link yields no screen and throws DeepLinksException, built by error, when
 * it cannot be handled.
 */
package com.daltador.alive.servers.notifications;

import android.content.Context;
import android.content.Intent;
import android.net.UrlQuerySanitizer;

import java.util.List;

abstract class DeepLinkParser {
    abstract List<Intent> parse(Context context, UrlQuerySanitizer parameters) throws DeepLinksException;

    protected static final String ID = "id";

    protected static DeepLinksException error(int error) {
        return new DeepLinksException(error);
    }
}
