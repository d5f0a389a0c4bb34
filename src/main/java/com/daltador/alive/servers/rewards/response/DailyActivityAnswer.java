/*
 * Reads the daily activity fields, the reward date and the step, from a JSON string passed to the
 * constructor.
 */
package com.daltador.alive.servers.rewards.response;

import com.daltador.alive.common.serialization.JsonEntry;

public class DailyActivityAnswer extends JsonEntry implements IDailyActivity {

    public DailyActivityAnswer(String data) {
        super(data);
    }

    @Override
    public String getDate() {
        return optString("rewardDate");
    }

    @Override
    public int getStep() {
        return optInt("step");
    }
}
