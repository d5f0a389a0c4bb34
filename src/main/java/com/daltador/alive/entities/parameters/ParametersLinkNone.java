/*
 * Link settings of type NONE that carry only the key and sub-id inherited from ParametersLink,
 * made through the create factories.
 */
package com.daltador.alive.entities.parameters;

import com.daltador.alive.common.entities.interfaces.INotifier;

public class ParametersLinkNone extends ParametersLink {
    @Override
    public EParamType getParamType() { return EParamType.NONE; }

    @Override
    public Object clone() {
        ParametersLinkNone parameters = ParametersLinkNone.create(null);
        parameters.copyFrom(this);
        return parameters;
    }

    public static ParametersLinkNone create(INotifier informer) { return create(informer, ""); }
    public static ParametersLinkNone create(INotifier informer, String serializedValue) {
        ParametersLinkNone parameters = new ParametersLinkNone();
        return build(parameters, informer, serializedValue);
    }
}
