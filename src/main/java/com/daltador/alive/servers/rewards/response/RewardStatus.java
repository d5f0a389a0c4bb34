/*
 * Holds the nonzero status codes that RewardResponseFailed stores. Any of them makes
 * RewardResponse.isOK false.
 */
package com.daltador.alive.servers.rewards.response;

public class RewardStatus {
    public static final int BAD_RESPONSE        = 1002;
    public static final int INVALID_SIGNATURE   = 1001;
    public static final int NETWORK_ERROR       = -1001;
}
