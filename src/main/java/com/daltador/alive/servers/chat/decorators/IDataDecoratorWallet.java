/*
 * Declares the integer order-status and transfer-type values read from a payment decorator.
 */
package com.daltador.alive.servers.chat.decorators;

public interface IDataDecoratorWallet {
    int getUpdatedOrderStatus();

    int getTransferType();
}
