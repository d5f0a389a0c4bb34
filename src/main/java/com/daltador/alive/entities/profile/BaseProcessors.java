/*
 * Builds one ProcessorPieces for the given account context at construction time, and pieces()
 * returns that same instance on every call.
 */
package com.daltador.alive.entities.profile;

import com.daltador.alive.servers.web.processors.pieces.IProcessorPieces;
import com.daltador.alive.servers.web.processors.pieces.ProcessorPieces;

public class BaseProcessors
        implements IBaseProcessors {

    private final ProcessorPieces _pieces;

    public BaseProcessors(IAccountContext iAccountContext) {
        _pieces = new ProcessorPieces(iAccountContext);
    }

    @Override
    public IProcessorPieces pieces() {
        return _pieces;
    }
}
