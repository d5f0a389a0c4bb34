/*
 * Wraps a rewards reply object and reads its status, signature and task id directly. The bonus and
 * daily activity views are built anew from the same data on each call.
 */
package com.daltador.alive.servers.rewards.response;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.servers.referral.response.IRewardResult;

import org.json.JSONObject;

public class RewardResponse extends JsonEntry implements IRewardResult {

    public RewardResponse(JSONObject members) {
        super(members);
    }

    public String getSignature() {
        return optString("sign");
    }

    @Override
    public IRewardBonus getBonusRewards() {
        return new RewardBonusAnswer(toJObject());
    }

    @Override
    public boolean isOK() {
        // Status 0 means OK. The RewardStatus codes are all nonzero, so each of them reads as a
        // failure.
        return getStatusCode() == 0;
    }

    @Override
    public int getStatusCode() {
        return optInt("status_code", 0);
    }

    @Override
    public int getTaskId() {
        return optInt("taskid");
    }

    @Override
    public IDailyActivity getDailyActivity() {
        return new DailyActivityAnswer(toString());
    }

    void setStatusCode(int statusCode) {
        put("status_code", statusCode);
    }
}
