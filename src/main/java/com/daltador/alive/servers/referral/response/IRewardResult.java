/*
 * Read-only view of a rewards reply: success flag and status code, daily activity, bonus rewards
 * and the task id.
 */
package com.daltador.alive.servers.referral.response;

import com.daltador.alive.servers.rewards.response.IDailyActivity;
import com.daltador.alive.servers.rewards.response.IRewardBonus;

public interface IRewardResult {

    boolean isOK();

    int getStatusCode();

    IDailyActivity getDailyActivity();

    IRewardBonus getBonusRewards();

    int getTaskId();
}
