/*
 * Gives access to a reward reply's map from task id to flag, its numbered bundles and its bonus
 * values.
 */
package com.daltador.alive.servers.rewards.response;

import android.util.SparseArray;

public interface IRewardBonus {
    SparseArray<Integer> getTaskMap();
    IRewardsStructure getBundle(int bundleId);
    IBonusStructure getBonus();
}
