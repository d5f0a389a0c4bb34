/*
 * Empty implementation of both referral callbacks, so a caller can override only the event it
 * needs.
 */
package com.daltador.alive.servers;

import com.daltador.alive.servers.referral.response.IReferralResult;

public class ReferralServiceCallback implements IReferralServiceCallback {
    @Override
    public void onLinkCreated(IReferralResult result) {

    }

    @Override
    public void onStatusUpdate(IReferralResult result) {

    }
}
