/*
 * Receives the result of each of the three rewards operations: bonus status, daily activity and
 * reward claim.
 */
package com.daltador.alive.servers.rewards;

import com.daltador.alive.servers.referral.response.IRewardResult;

public interface IRewardsServiceCallback {
    void onBonusUpdated(IRewardResult result);

    void onDailyActivityReceived(IRewardResult result);

    void onRewardClaimed(IRewardResult result);
}
