/*
 * Groups the account's processors. Here it exposes only the pieces processor.
 */
package com.daltador.alive.entities.profile;

import com.daltador.alive.servers.web.processors.pieces.IProcessorPieces;

public interface IBaseProcessors {

    IProcessorPieces pieces();

}
