/*
 * Picks the link-parameter implementation for an item from its parameter type. LINK_TITLE gets
 * ParametersLinkTitle and every other type gets ParametersLinkNone, both created with the item's
 * notifier and a JSON string.
 */
package com.daltador.alive.entities.builders;

import com.daltador.alive.common.entities.interfaces.INotifier;
import com.daltador.alive.entities.interfaces.IParametersLink;
import com.daltador.alive.entities.parameters.ParametersLink;
import com.daltador.alive.entities.parameters.ParametersLinkNone;
import com.daltador.alive.entities.parameters.ParametersLinkTitle;

public class BuilderLinkParameters {
    public static IParametersLink getParameters(
            INotifier itemNotifier,
            IParametersLink.EParamType linkParamType) {
        // Shorthand for callers with no stored parameters; it passes an empty string as the JSON.
        return getParameters(itemNotifier,linkParamType,"");
    }
    public static IParametersLink getParameters(
            INotifier itemNotifier,
            IParametersLink.EParamType linkParamType,
            String parametersJson ) {
            ParametersLink parametersLink;
            // A null type throws NullPointerException here, because switching on an enum
            // dereferences it.
            switch (linkParamType) {
                case LINK_TITLE:parametersLink = ParametersLinkTitle.create(itemNotifier,parametersJson);
                    break;
                default:
                    parametersLink = ParametersLinkNone.create(itemNotifier,parametersJson);
                    break;
            }

            return parametersLink;
    }
}
