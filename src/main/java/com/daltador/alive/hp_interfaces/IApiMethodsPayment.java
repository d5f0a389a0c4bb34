/*
 * Payment API paths for transfers, binding and linking, history, account info, details and orders.
 */
package com.daltador.alive.hp_interfaces;

public interface IApiMethodsPayment {
    String getTransferPayment();

    String transferAnswer();

    String bind();

    String link();

    String transfer();

    String unbind();

    String paymentHistory();

    String accountInfo();

    String details();

    String orders();
}
