/*
 * Starts an asynchronous ping that reports through a UI callback, or switches directly to a given
 * service endpoint.
 */
package com.daltador.alive.tasks.ping;

import com.daltador.alive.hp_interfaces.UICallback;
import com.daltador.alive.models.ServiceEntry;

public interface IPingService {
    void ping(UICallback<IPingResult> callback);

    void changeEndpoint(ServiceEntry servicesEndpoint);
}
