/*
 * Wraps a JSON HTTP response whose root object is parsed once at construction. The body is read
 * from the data object under the key given to the constructor, and the err and msg fields report
 * server errors.
 */
package com.daltador.moment.response;

import com.daltador.alive.common.rest.response.ResponseJson;
import com.daltador.moment.jemodels.JEMomentBody;

import org.json.JSONObject;

public class ResponseMomentsPosts extends ResponseJson {

    private final String _chunk;

    private JSONObject _member;

    public ResponseMomentsPosts(int httpResultCode,
                                byte[] bytesResult,
                                String key) {
        super(httpResultCode, bytesResult);
        try {
            _member = super.getJsonObject();
        } catch (Exception ex) {
            // invalid response
        }

        _chunk = key;
    }

    public JEMomentBody getDataBody() {
        JSONObject data = _member.optJSONObject("data");
        JSONObject jBody;

        JEMomentBody body = new JEMomentBody();

        // A missing data object yields a default body, and a missing key under data yields a body
        // built from an empty JSON object.
        if (data != null) {
            jBody = data.optJSONObject(_chunk);

            if (jBody == null) {
                jBody = new JSONObject();
            }

            body = new JEMomentBody(jBody);
        }

        return body;
    }

    public boolean getError() {
        return _member != null && _member.optInt("err", 0) > 0;
    }

    public String getErrorMessage() {
        return _member.optString("msg");
    }

    @Override
    public boolean isSuccessful() {
        // Success needs the parent's check to pass and err to be zero or absent, so err 2 fails
        // even on a good HTTP code.
        return super.isSuccessful() && !getError();
    }
}
