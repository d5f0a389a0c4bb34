/*
 * Read-only view of a referral reply: success flag, link, counts and error.
 */
package com.daltador.alive.servers.referral.response;

public interface IReferralResult {
    boolean isOK();

    String getLink();

    IReferralStatus getStatus();

    ErrorBody getError();
}
