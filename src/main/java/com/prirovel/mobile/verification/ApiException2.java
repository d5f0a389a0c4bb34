package com.prirovel.mobile.verification;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An exception thrown when APIs return certain status codes.
 *
 * @private
 */
final class ApiException2 extends Exception
{
    private static final long serialVersionUID = 8520675169247942079L;

    protected final int statusCode;
    protected int errorCode;

    /**
     * Constructs an {@link ApiException2} object
     *
     * @param httpResult The response from the API
     */
    protected ApiException2(HttpResult httpResult) {
        super();
        this.statusCode = httpResult.statusCode;

        // A null or empty body, or one lacking a numeric error_code, leaves errorCode at 0.
        if (null != httpResult.body && !httpResult.body.equals("")) {
            try {
                JSONObject body = new JSONObject(httpResult.body);
                this.errorCode = body.getInt("error_code");
            } catch (JSONException e) {
                this.errorCode = 0;
            }
        } else {
            this.errorCode = 0;
        }
    }
}
