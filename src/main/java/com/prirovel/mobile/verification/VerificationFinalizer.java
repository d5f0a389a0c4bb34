/*
 * Posts finalize requests. requestWithParams builds a form from the customer id, the initiate id,
 * the verification code and an allowed subset of the caller's parameters, sends it, and parses a
 * 200 response as JSON. buildUrl uses it on the timeout endpoint and wraps the response's ok flag
 * in a TimeoutResult.
 */
package com.prirovel.mobile.verification;

import android.content.Context;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Client for the finalization API
 */
class VerificationFinalizer extends AbstractHttpClient {
    /**
     * Only these caller keys are forwarded; any other key in the input map is dropped.
     */
    private static final String[] requiredFields = {
        "app_name", "app_version", "carrier", "device_id", "os_build_number", "os_version",
        "platform_version", "signal_wait_time_ms"
    };

    private static final String TAG = "f";

    String baseUrl = null;

    VerificationFinalizer(Context context, Logger loggerObj, String baseUrl) {
        super(context, loggerObj);
        this.baseUrl = baseUrl;
    }

    final TimeoutResult buildUrl(String customerId, String initiateId, HashMap<String, String> paramsMap)
        throws JSONException, VerificationException, ApiException2 {
        // Passes null as the verification code, so that form entry holds null.
        final JSONObject respObj = requestWithParams("POST", this.baseUrl + "/v1/mobile/verification/finalize/timeout", customerId, initiateId, null, paramsMap);
        // getBoolean throws JSONException when ok is absent or not a boolean value, so a 200
        // response without it still fails.
        final boolean timedOut = respObj.getBoolean("ok");
        return new TimeoutResult(timedOut);
    }

    final JSONObject requestWithParams(String httpMethod, String endpoint, String customerId,
                                       String initiateId, String verificationCode,
                                       HashMap<String, String> inputParamsMap)
        throws JSONException, VerificationException, ApiException2 {

        HashMap<String, String> paramsMap = new HashMap<>();

        paramsMap.put("customer_id", customerId);
        paramsMap.put("initiate_id", initiateId);
        paramsMap.put("verification_code", verificationCode);
        if (inputParamsMap != null) {
            for (String name : requiredFields) {
                // A key the input map lacks is not added at all; keys with a FieldLimits entry are
                // truncated to that limit first.
                if (inputParamsMap.containsKey(name)) {
                    if (FieldLimits.hasLimit(name)) {
                        int limit = FieldLimits.getLimit(name);
                        paramsMap.put(name, AbstractHttpClient.truncate(inputParamsMap.get(name), limit));
                    } else {
                        paramsMap.put(name, inputParamsMap.get(name));
                    }
                }
            }
        }

        final HttpResult response = execute(httpMethod, endpoint, paramsMap);

        // Any non-200 status is logged and thrown; a 200 body that isn't a JSON object throws
        // JSONException instead.
        if (response.statusCode != 200) {
            logger.d(TAG, response.toString());
            throw new ApiException2(response);
        }

        return new JSONObject(response.body);
    }

    final static class TimeoutResult {
        final boolean ok;

        TimeoutResult(boolean ok) {
            this.ok = ok;
        }
    }
}
