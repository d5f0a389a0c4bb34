/*
 * Runs a typed request and returns its response, with the request's generic parameters fixing the
 * response and context types.
 */
package com.daltador.alive.servers;

import com.daltador.alive.hp_interfaces.IHPRequestContext;
import com.daltador.alive.rest.request.HPAbstractRequest;

public interface IAppWebClient {
    <TRequest extends HPAbstractRequest<TResponse, TContext>, TResponse, TContext extends IHPRequestContext> TResponse executeRequest(TRequest request);

}
