/*
 * Result of a block call or a block-list load.
 */
package com.daltador.alive.servers.api_block;

public interface IUserBlockResult {
    boolean isOK();

    long getCount();

    BlockErrorBody getBlockError();

    BlockErrorBody getBlockListError();
}
