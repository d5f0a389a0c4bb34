/*
 * Splits a rewards reply object into its rewards part, which holds five numbered bundles, and its
 * bonus part, and serves both through IRewardBonus. getTaskMap pairs each bundle's task id with a
 * distinct bit, so the bits can be combined with OR and tested with
 * RewardsServiceCallback.hasFlag.
 */
package com.daltador.alive.servers.rewards.response;

import android.util.SparseArray;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

public class RewardBonusAnswer extends JsonEntry implements IRewardBonus {

    private final RewardStructure _rewards;
    private final JBonusStructure _bonus;

    RewardBonusAnswer(JSONObject rewards) {
        super(rewards);
        _rewards = new RewardStructure(optJObject("rewards"));
        _bonus   = new JBonusStructure(optJObject("bonus"));
    }

    @Override
    public IBonusStructure getBonus() {
        return _bonus;
    }

    @Override
    public IRewardsStructure getBundle(int bundleId) {
        // Number n reads the bundle stored under the key bundlen, so 4 is the completed bundle and
        // 5 is the forth bundle. Any other number returns null.
        switch (bundleId) {
        case 1:
            return _rewards.getFirstBundle();
        case 2:
            return _rewards.getSecondBundle();
        case 3:
            return _rewards.getThirdBundle();
        case 4:
            return _rewards.getCompletedBundle();
        case 5:
            return _rewards.getForthBundle();
        default:
            return null;
        }
    }

    // Maps each bundle's task id to its bit flag.
    @Override
    public SparseArray<Integer> getTaskMap() {
        // The flag for bundle n is 1 << (n - 1), so bundle 4 gives 8. If two bundles share a task
        // id, the later put overwrites the earlier one.
        final SparseArray<Integer> map = new SparseArray<>();
        map.put(_rewards.getFirstBundle().getTaskId(),      1);
        map.put(_rewards.getSecondBundle().getTaskId(),     2);
        map.put(_rewards.getThirdBundle().getTaskId(),      4);
        map.put(_rewards.getCompletedBundle().getTaskId(),  8);
        map.put(_rewards.getForthBundle().getTaskId(),      16);
        return map;
    }
}
