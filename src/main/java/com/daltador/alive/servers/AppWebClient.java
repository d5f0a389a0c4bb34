/*
 * Runs a request by calling its execute method and returns the response. Any Exception is logged
 * through LogWriter and turned into a null result.
 */
package com.daltador.alive.servers;

import android.content.Context;

import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.hp_interfaces.IHPRequestContext;
import com.daltador.alive.rest.request.HPAbstractRequest;

public class AppWebClient implements IAppWebClient {
    private Context _context;
    private IAppServices _appServices;

    public AppWebClient(Context context, IAppServices appServices) {
        _context = context;
        _appServices = appServices;
    }

    @Override
    public <TRequest extends HPAbstractRequest<TResponse, TContext>, TResponse, TContext extends IHPRequestContext>
    TResponse executeRequest(final TRequest request) {
        try {
            // A null return can mean either a failure or a request that itself returned null;
            // callers cannot tell which.
            return request.execute();
        } catch (final Exception e) {
            LogWriter.e(e);
            return null;
        }
    }
}
