package com.prirovel.mobile.verification;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * A JSON web token as handed out by the customer's token server. The issuer ("iss" claim of the
 * payload) is the customer id sent with every verification request.
 */
public final class JsonWebToken {

    final String token;
    final String issuer;

    /**
     * @param body the token in compact form: header.payload.signature, each part base64url.
     * @throws JSONException the payload is no JSON object or has no "iss" claim.
     * @throws IllegalArgumentException the text is not a token.
     */
    public JsonWebToken(String body) throws JSONException {
        if (body == null) {
            throw new IllegalArgumentException("token is null");
        }
        this.token = body.trim();
        String[] parts = this.token.split("\\.");
        if (parts.length < 2) {
            throw new IllegalArgumentException("not a JSON web token");
        }
        byte[] payload = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
        this.issuer = new JSONObject(new String(payload, StandardCharsets.UTF_8)).getString("iss");
    }
}
