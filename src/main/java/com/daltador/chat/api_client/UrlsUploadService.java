/*
 * Static facade over the environment's upload service that turns message, chat-media and
 * user-media values into asset strings. init must run before any lookup.
 */
package com.daltador.chat.api_client;

import com.daltador.chat.interfaces.IAppEnvironment;
import com.daltador.chat.interfaces.IUrlsUploadService;

public class UrlsUploadService {
    private static IUrlsUploadService _service;

    private UrlsUploadService() {
    }

    public static void init(IAppEnvironment env) {
        _service = env.uploadService();
    }

    public static String getMessageAsset(CharSequence value) {
        // Calls toString on the value, so a null value throws here before the service is reached.
        return _service.getMessageAsset(value.toString());
    }

    public static String getChatMediaAsset(CharSequence value) {
        return _service.getChatMediaAsset(value.toString());
    }

    public static String getUserMediaAsset(CharSequence value) {
        return _service.getUserMediaAsset(value.toString());
    }
}
