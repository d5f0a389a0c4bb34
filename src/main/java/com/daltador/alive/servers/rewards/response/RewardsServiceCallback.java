/*
 * Supplies empty rewards callback handlers for subclasses to override, plus a bit test for flag
 * values.
 */
package com.daltador.alive.servers.rewards.response;

import com.daltador.alive.servers.referral.response.IRewardResult;
import com.daltador.alive.servers.rewards.IRewardsServiceCallback;

public class RewardsServiceCallback implements IRewardsServiceCallback {
    protected boolean hasFlag(int value, int flag) {
        // True only when every bit of flag is set in value. For example, hasFlag(5, 4) is true
        // because 5 & 4 = 4, and hasFlag(5, 2) is false. A flag of 0 always passes.
        return ((value & flag) == flag);
    }
    @Override
    public void onBonusUpdated(IRewardResult result) {
    }

    @Override
    public void onRewardClaimed(IRewardResult result) {
    }

    @Override
    public void onDailyActivityReceived(IRewardResult result) {
    }
}
