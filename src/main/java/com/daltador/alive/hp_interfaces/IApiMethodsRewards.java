/*
 * Paths for reading bonus status and for claiming a reward.
 */
package com.daltador.alive.hp_interfaces;

public interface IApiMethodsRewards {
    String getBonusStatus();

    String claimReward();
}
