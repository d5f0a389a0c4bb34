/*
 * Holds the referral URLs under social/v1 on the referral host; it is the only holder ApiMethods
 * builds from getReferral. Its segments are camel case, such as queryLink and publicEvent, unlike
 * the lower-case paths of the account and profile holders. The annotation strings are the only
 * place that spelling is set.
 */
package com.daltador.alive.help_classes.config;

import com.daltador.alive.common.help_classes.config.IUrl;
import com.daltador.alive.common.help_classes.config.MethodsHolder;
import com.daltador.alive.hp_interfaces.IApiMethodsReferral;

public class ApiMethodsReferral extends MethodsHolder implements IApiMethodsReferral {
    @IUrl(path = "queryLink")
    private String _queryLink;
    @IUrl(path = "status")
    private String _status;
    @IUrl(path = "event")
    private String _event;
    @IUrl(path = "publicEvent")
    private String _publicEvent;

    public ApiMethodsReferral(String host) {
        validatePath(this, host, "social/v1");
    }

    @Override
    public String getQueryLink() {
        return _queryLink;
    }

    @Override
    public String getStatus() {
        return _status;
    }

    @Override
    public String getEvent() {
        return _event;
    }

    @Override
    public String getPublicEvent() {
        return _publicEvent;
    }
}
