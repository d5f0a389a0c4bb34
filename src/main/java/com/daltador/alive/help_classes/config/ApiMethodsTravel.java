/*
 * Holds one URL, the Interface path on the travel host. The inherited validatePath receives an
 * empty string as its base here, whereas every other path-based holder passes a base segment. Its
 * interface comes from the help_classes package rather than hp_interfaces.
 */
package com.daltador.alive.help_classes.config;

import com.daltador.alive.common.help_classes.config.IUrl;
import com.daltador.alive.common.help_classes.config.MethodsHolder;
import com.daltador.alive.help_classes.IApiMethodsTravel;

public class ApiMethodsTravel extends MethodsHolder implements IApiMethodsTravel {
    @IUrl(path = "Interface")
    private String _interface;

    public ApiMethodsTravel(String address) {
        validatePath(this, address, "");
    }

    @Override
    public String getInterface() {
        return _interface;
    }

}
