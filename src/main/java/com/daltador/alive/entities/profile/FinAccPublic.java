/*
 * Exposes the providers array of a JSON entry as a read-only list typed by the public provider
 * interface, built on first request.
 */
package com.daltador.alive.entities.profile;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class FinAccPublic extends JsonEntry implements IFinAccPublic {

    private static final String PROVIDERS = "providers";
    private List<IFinAccPublicProvider> _providers;

    FinAccPublic() { }

    public FinAccPublic(JSONObject json) {
        super(json);
    }

    @Override
    public List<IFinAccPublicProvider> getProviders() {
        // Each element is wrapped as a FinAccPrivateProvider, which meets the public interface
        // through FinAccProvider; the list is cached after the first call.
        if(_providers == null)
            _providers = Collections.unmodifiableList(JsonHelper.map(optArray(PROVIDERS), FinAccPrivateProvider::new));
        return _providers;
    }
}
