/*
 * Describes one reward bundle: its task id, amount, currency and app, plus an emptiness test.
 */
package com.daltador.alive.servers.rewards.response;

public interface IRewardsStructure {
    boolean isEmpty();
    int getTaskId();
    String getAmount();
    String getCurrency();
    int getApp();
}
