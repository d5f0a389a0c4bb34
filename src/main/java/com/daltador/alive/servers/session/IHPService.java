/*
 * Single generic entry point: each request type fixes its response and context types, and
 * executeRequest returns that response type.
 */
package com.daltador.alive.servers.session;

import com.daltador.alive.hp_interfaces.IHPRequestContext;
import com.daltador.alive.rest.request.HPAbstractRequest;

public interface IHPService {
    <TRequest extends HPAbstractRequest<TResponse,TContext>,TResponse,TContext extends IHPRequestContext> TResponse executeRequest(TRequest request);
}
