/*
 * Holds two reward URLs, getbonusstatus and claimreward, as method query values on
 * v4/apis/reward.php, and ApiMethods builds it on the chat host. Its constructor is
 * package-private, so it is created only from within this package.
 */
package com.daltador.alive.help_classes.config;

import com.daltador.alive.common.help_classes.config.IUrl;
import com.daltador.alive.common.help_classes.config.MethodsHolder;
import com.daltador.alive.hp_interfaces.IApiMethodsRewards;

public class ApiMethodsRewards extends MethodsHolder implements IApiMethodsRewards {
    @IUrl(queryKey = "method", queryValue = "getbonusstatus")
    private String _bonusStatus;

    @IUrl(queryKey = "method", queryValue = "claimreward")
    private String _claimReward;

    ApiMethodsRewards(String host) {
        validateQuery(this, host, "v4/apis/reward.php");
    }

    @Override
    public String getBonusStatus() {
        return _bonusStatus;
    }

    @Override
    public String claimReward() {
        return _claimReward;
    }
}
