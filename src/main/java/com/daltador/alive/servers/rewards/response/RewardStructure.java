/*
 * Gives typed access to the five bundles of a rewards object, stored under the keys bundle1 to
 * bundle5. Each getter wraps its sub-object in a new JBundleStructure on every call, so nothing is
 * cached between calls.
 */
package com.daltador.alive.servers.rewards.response;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

public class RewardStructure extends JsonEntry {

    private static final String FIRST_BUNDLE     = "bundle1";
    private static final String SECOND_BUNDLE    = "bundle2";
    private static final String THIRD_BUNDLE     = "bundle3";
    /**
     * The completed bundle sits under the fourth key, bundle4, while getForthBundle reads bundle5.
     * The numbers used by RewardBonusAnswer.getBundle follow these keys.
     */
    private static final String COMPLETED_BUNDLE = "bundle4";
    private static final String FOURTH_BUNDLE    = "bundle5";

    public RewardStructure(JSONObject jsonObject) {
        super(jsonObject);
    }

    public IRewardsStructure getFirstBundle() {
        return new JBundleStructure(optJObject(FIRST_BUNDLE));
    }

    public IRewardsStructure getSecondBundle() {
        return new JBundleStructure(optJObject(SECOND_BUNDLE));
    }

    public IRewardsStructure getThirdBundle() {
        return new JBundleStructure(optJObject(THIRD_BUNDLE));
    }

    public IRewardsStructure getCompletedBundle() {
        return new JBundleStructure(optJObject(COMPLETED_BUNDLE));
    }

    public IRewardsStructure getForthBundle() {
        return new JBundleStructure(optJObject(FOURTH_BUNDLE));
    }
}
