/*
 * Exposes the providers array of a JSON entry as a read-only list of FinAccPrivateProvider
 * objects, built on first request.
 */
package com.daltador.alive.entities.profile;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class FinAccPrivate extends JsonEntry implements IFinAccPrivate {

    private static final String PROVIDERS = "providers";
    private List<IFinAccPrivateProvider> _providers;

    FinAccPrivate() { }

    public FinAccPrivate(JSONObject json) {
        super(json);
    }

    @Override
    public List<IFinAccPrivateProvider> getProviders() {
        // Built once and cached; later calls return the same list even if the underlying JSON
        // changes.
        if(_providers == null)
            _providers = Collections.unmodifiableList(JsonHelper.map(optArray(PROVIDERS), FinAccPrivateProvider::new));
        return _providers;
    }
}
