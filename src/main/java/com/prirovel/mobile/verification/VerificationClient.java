package com.prirovel.mobile.verification;

import android.content.Context;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

class VerificationClient extends AbstractHttpClient {

    private static final String logTag = "w";

    private String baseUrl;


    /**
     * Constructs a {@link VerificationClient} object
     *
     * @param context Android application context
     * @param logger Android application logger
     * @param baseUrl Base URL of the verification service
     */
    VerificationClient(final Context context, final Logger logger, final String baseUrl) {
        super(context, logger);
        this.baseUrl = baseUrl;
    }

    /**
     * Issues a verification start request.
     *
     * @param customerID The customer ID associated with this request.
     *
     * @return A structure containing the fields from server's response.
     */
    final StartResponse startVerification(final String customerID) throws VerificationException, JSONException, ApiException2 {
        // The request carries only customer_id.
        HashMap<String, String> formData = new HashMap<>();

        formData.put("customer_id", customerID);

        HttpResult httpResult = this.execute("POST", this.baseUrl + "/v1/mobile/verification", formData);

        // Any status other than exactly 200, including other 2xx codes, is thrown as ApiException2
        // with the parsed error_code.
        if (httpResult.statusCode != 200) {
            this.logger.debug( VerificationClient.logTag, "$MSG20 " + httpResult.body );
            throw new ApiException2(httpResult);
        }
            // Parses results of a verification start from the response object.
        JSONObject decodedEntityString = new JSONObject(httpResult.body);

        String startID = decodedEntityString.getString("start_id");
        String challengeToken = decodedEntityString.getString("challenge_token");
        int numberBits = decodedEntityString.getInt("num_bits");
        int version = decodedEntityString.getInt("version");

        return new StartResponse(startID, challengeToken, numberBits, version);
    }

    /**
     * A container for the results of a verification start request.
     * @private
     */
    static final class StartResponse {
        final String startId;
        final String challengeToken;
        final int numBits;
        final int version;

        StartResponse(String startId, String challengeToken, int numBits, int version) {
            this.startId = startId;
            this.challengeToken = challengeToken;
            this.numBits = numBits;
            this.version = version;
        }
    }

}
