/*
 * Read-only contract for a transfer's payment currency, type and amount.
 */
package com.daltador.alive.wallet.pieces;

public interface IPieceTransferInfo {
    String getPaymentCurrency();

    int getPaymentType();

    String getPaymentAmount();
}
