/*
 * Exposes three referral counters: installed, registered and qualified users.
 */
package com.daltador.alive.servers.referral.response;

public interface IReferralStatus {
    int getCountInstalled();
    int getCountRegistered();
    int getCountQualified();
}
