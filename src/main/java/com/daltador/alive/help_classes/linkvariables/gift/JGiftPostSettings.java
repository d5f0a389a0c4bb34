/*
 * Reads gift posting settings from a JSON object through JsonEntry's opt accessors. Each getter
 * reads the JSON again on every call, with no caching.
 */
package com.daltador.alive.help_classes.linkvariables.gift;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.help_classes.linkvariables.IGiftPostSettings;
import com.daltador.moment.jemodels.MomentPayments;

import java.util.List;

import org.json.JSONObject;

public class JGiftPostSettings extends JsonEntry implements IGiftPostSettings {
    public JGiftPostSettings(JSONObject members) {
        super(members);
    }

    @Override
    public String getMaxLimit() {
        return optString("maxlimit");
    }

    @Override
    public String getMinLimit() {
        return optString("minlimit");
    }

    @Override
    public boolean isRoundAmount() {
        // Amounts count as round only when "decimalplaces" is exactly 1. A missing key defaults to
        // 1 and so counts as round, while 0 or 2 does not.
        return optInt("decimalplaces", 1) == 1;
    }

    @Override
    public List<MomentPayments> getTiers() {
        // Maps each element of the "tiers" array to a MomentPayments through its constructor.
        return JsonHelper.map(optJArray("tiers"), MomentPayments::new);
    }

}
