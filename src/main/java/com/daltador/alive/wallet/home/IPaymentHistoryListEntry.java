/*
 * Defines a payment-history row: an expired-or-refunded flag and the payment date string.
 */
package com.daltador.alive.wallet.home;

import com.daltador.alive.models.IModelBase;

public interface IPaymentHistoryListEntry extends IModelBase {
    boolean isExpiredOrRefunded();
    String getPaymentDate();
}
