/*
 * Defines one page of payment history: its entries and whether more pages follow.
 */
package com.daltador.alive.wallet.home;

import java.util.List;

public interface IFinAccPaymentHistory {
    List<IPaymentHistoryListEntry> getEntries();

    boolean hasMore();
}
