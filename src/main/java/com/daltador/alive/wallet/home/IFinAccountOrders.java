/*
 * Defines a list of orders, where each order is a payment-history entry.
 */
package com.daltador.alive.wallet.home;

import java.util.List;

public interface IFinAccountOrders {
    List<IPaymentHistoryListEntry> getOrders();
}
