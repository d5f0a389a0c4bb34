/*
 * Holds one URL for the portal area. The constructor passes the main host and the /api base to the
 * inherited validatePath, and getApiProduct returns the field annotated with the Product path.
 */
package com.daltador.alive.help_classes.config;

import com.daltador.alive.common.help_classes.config.IUrl;
import com.daltador.alive.common.help_classes.config.MethodsHolder;
import com.daltador.alive.hp_interfaces.IApiMethodsPortal;

public class ApiMethodsPortal extends MethodsHolder implements IApiMethodsPortal {
    @IUrl(path = "Product")
    private String _apiProduct;

    public ApiMethodsPortal(String host) {
        validatePath(this, host, "/api");
    }

    @Override
    public String getApiProduct() {
        return _apiProduct;
    }
}
