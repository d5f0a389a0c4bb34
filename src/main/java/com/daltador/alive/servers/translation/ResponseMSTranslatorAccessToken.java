/*
 * Holds a token reply's status and raw body in the base Response and adds nothing of its own.
 */
package com.daltador.alive.servers.translation;

import com.daltador.alive.common.rest.response.Response;

/**
 * Response Microsoft Translator Access Token
 *
 */

public class ResponseMSTranslatorAccessToken extends Response {

    public ResponseMSTranslatorAccessToken(int status, byte[] body) {
        super(status, body);
    }

}
