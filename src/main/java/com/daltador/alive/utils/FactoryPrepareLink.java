package com.daltador.alive.utils;

import android.text.TextUtils;

/**
 * Prepares a web link before it is opened: a non-empty locale is added as the "lang" query
 * parameter; an empty locale leaves the link as it is.
 */
public class FactoryPrepareLink {

    private static final String PARAM_LANG = "lang=";

    public static String prepare(String locale, String url) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(locale)) {
            return url;
        }
        String lang = locale.toLowerCase();
        int fragment = url.indexOf('#');
        String base = fragment < 0 ? url : url.substring(0, fragment);
        String tail = fragment < 0 ? "" : url.substring(fragment);
        if (base.contains("?" + PARAM_LANG) || base.contains("&" + PARAM_LANG)) {
            return url;
        }
        String separator = base.contains("?") ? (base.endsWith("?") || base.endsWith("&") ? "" : "&") : "?";
        return base + separator + PARAM_LANG + lang + tail;
    }
}
