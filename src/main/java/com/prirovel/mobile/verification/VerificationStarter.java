/*
 * Sends the verification start request. startVerification builds a form from the token's issuer
 * and text, the start id, the normalized phone number and the SDK version, then adds the allowed
 * device parameters from the caller's map. It sends the hash cash in an X-HashCash header and
 * returns a 200 response body as JSON. InitiateResponse reads the reference id and the optional
 * verification code from such a response, and the Endpoint2 classes hold a host, a port and
 * labels.
 */
package com.prirovel.mobile.verification;

import android.content.Context;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Client for the verification starter API
 */
final class VerificationStarter extends AbstractHttpClient {

    /**
     * A host and port pair; SimpleEndpoint adds a label, and NamedEndpoint adds a name and a
     * label.
     */
    static class Endpoint2 {
        protected final String host;
        protected final int port;

        private Endpoint2(final String host, final int port) {
            this.host = host;
            this.port = port;
        }
    }

    static final class SimpleEndpoint extends Endpoint2 {
        final String label;

        private SimpleEndpoint(final String host, final int port, final String label) {
            super(host, port);
            this.label = label;
        }
    }

    static final class NamedEndpoint extends Endpoint2 {
        final String name;
        final String label;

        private NamedEndpoint(final String host, final int port, final String name, final String label) {
            super(host, port);
            this.name = name;
            this.label = label;
        }
    }

    /**
     * Keys copied from the caller's map into the form; other keys are ignored, and listed keys
     * that the map lacks are left out.
     */
    private static final String[] requestFields = {
        "android_id", "app_name", "app_version", "call_state", "carrier", "mcc", "mnc",
        "connection_type", "data_state", "device", "device_icc", "device_id", "device_phone_number",
        "has_dialer", "hash_cash_time_ms", "imsi", "is_roaming", "is_sms_capable",
        "is_voice_capable", "manufacturer", "model", "network_type", "os_build_number",
        "os_version", "overlay_allowed", "phone_type", "platform_version", "session_id",
        "sim_state", "snet_jws", "snet_time_ms", "tst_params", "voice_mail_phone_number"
    };

    String baseUrl = null;

    VerificationStarter(Context context, Logger loggerObj, String baseUrl) {
        super(context, loggerObj);
        this.baseUrl = baseUrl;
    }

    @SuppressWarnings("PMD.NPathComplexity")
    final JSONObject startVerification(String verb, String url, JsonWebToken jwt, String startId,
                                       String phoneNumber, String hashCash, HashMap<String, String> paramsIn)
        throws VerificationException, ApiException2, JSONException {

        HashMap<String, String> postParams = new HashMap<>();
        HashMap<String, String> params = paramsIn;
        HashMap<String, String> extraHeaders;

        // jwt must be non-null, since its issuer and token are read unconditionally.
        postParams.put("customer_id", jwt.issuer);
        postParams.put("start_id", startId);
        postParams.put("phone_number", Verification.normalizePhoneNumber(phoneNumber));
        postParams.put("jwt", jwt.token);
        postParams.put("mv_sdk_version", "1.3.7");

        // A null map is treated as empty, so only the five fixed fields are sent.
        if (params == null) {
            params = new HashMap<>();
        }

        for (String currentField : requestFields) {
            if (params.containsKey(currentField)) {
                // Fields with a limit in FieldLimits are shortened by truncate before sending; the
                // others are copied as they are.
                if (FieldLimits.hasLimit(currentField)) {
                    int limit = FieldLimits.getLimit(currentField);
                    postParams.put(currentField, AbstractHttpClient.truncate(params.get(currentField), limit));
                } else {
                    postParams.put(currentField, params.get(currentField));
                }
            }
        }

        final JSONObject tstParamsBlob = new JSONObject();

        if (tstParamsBlob.length() > 0) {
            postParams.put("tst_params", tstParamsBlob.toString());
        }

        extraHeaders = new HashMap<>();
        extraHeaders.put("X-HashCash", hashCash);

        final HttpResult result = super.executeRequest(verb, url, postParams, extraHeaders, 0);
        // A non-200 status is thrown as ApiException2 carrying the whole result; unlike the
        // finalizer, nothing is logged here.
        if (result.statusCode != 200) {
            throw new ApiException2(result);
        }

        return new JSONObject(result.body);
    }

    /**
     * The answer to an initiate request: the reference the finalize request names, and the code
     * itself when the server returns one instead of calling the device.
     */
    static final class InitiateResponse {
        final String referenceId;
        final String verificationCode;

        /**
         * A missing reference_id throws JSONException, while a missing or JSON null
         * verification_code becomes null.
         */
        InitiateResponse(JSONObject response) throws JSONException {
            this.referenceId = response.getString("reference_id");
            this.verificationCode = response.isNull("verification_code")
                    ? null : response.optString("verification_code", null);
        }
    }
}
