/*
 * Receives referral results: one method after a link is created, one on status updates.
 */
package com.daltador.alive.servers;

import com.daltador.alive.servers.referral.response.IReferralResult;

public interface IReferralServiceCallback {
    void onLinkCreated(IReferralResult result);

    void onStatusUpdate(IReferralResult result);
}
