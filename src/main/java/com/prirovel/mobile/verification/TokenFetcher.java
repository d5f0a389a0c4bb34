/*
 * Fetches a JSON web token with a GET to the given endpoint and parses the response body into a
 * JsonWebToken.
 */
package com.prirovel.mobile.verification;

import android.content.Context;

import org.json.JSONException;

/**
 * Client that fetches a JSON web token.
 */
class TokenFetcher extends AbstractHttpClient {
    private static final String TAG = "j";

    TokenFetcher(Context context, Logger loggerObj) {
        super(context, loggerObj);
    }

    final JsonWebToken fetchToken(String endpoint) throws JSONException, VerificationException, ApiException2 {
        JsonWebToken generated;

        // Fetch the JWT
        HttpResult tokenResult = super.executeRequest("GET", endpoint, null, null, 0);
        // A non-200 status is logged and thrown as ApiException2 carrying the whole result.
        if (tokenResult.statusCode != 200) {
            logger.d(TAG, String.format("$MSG20 %s", tokenResult.body));
            throw new ApiException2(tokenResult);
        }

        // Interpret the JWT token
        try {
            // A body that fails to parse is logged and returns null instead of throwing, so
            // callers must check for null.
            generated = new JsonWebToken(tokenResult.body);
        } catch (Exception e) {
            logger.d(TAG, "$MSG22 " + tokenResult.body, e);
            generated = null;
        }

        return generated;
    }
}
