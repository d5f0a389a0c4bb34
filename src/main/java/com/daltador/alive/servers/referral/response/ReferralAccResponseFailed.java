/*
 * Builds a reply with an empty JSON body whose only member is the given status code; isOK is
 * forced false, so even a status of 0 passed here reads as failure.
 */
package com.daltador.alive.servers.referral.response;

import org.json.JSONObject;

public class ReferralAccResponseFailed extends ReferralAccResponse {

    public ReferralAccResponseFailed(int status) {
        super(new JSONObject());
        setStatusCode(status);
    }

    public static ReferralAccResponse errorConnection() {
        return new ReferralAccResponseFailed(-1000);
    }

    public static ReferralAccResponse errorBadResponse() {
        return new ReferralAccResponseFailed(-1001);
    }

    @Override
    public boolean isOK() {
        return false;
    }
}
