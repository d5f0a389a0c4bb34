/*
 * Creates one payload per type for an account environment on first request, using the factory, and
 * caches it for later calls.
 */
package com.daltador.alive.payloads;

import android.util.SparseArray;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;

public class PayloadsManager {

    private final IHPAccountEnvironment _environment;
    private final PayloadFactory _factory = new PayloadFactory();
    private final SparseArray<IPayload> _payloads = new SparseArray<>();

    public PayloadsManager(IHPAccountEnvironment environment){
        _environment = environment;
    }

    public IPayload getPayload(int typePayload){
        IPayload payload = _payloads.get(typePayload);
        // For an unknown type the factory returns null and null is cached, so the factory is asked
        // again on the next call and null is returned each time.
        if(payload == null){
            payload = _factory.createPayload(typePayload, _environment);
            _payloads.put(typePayload, payload);
        }
        return payload;
    }
}
