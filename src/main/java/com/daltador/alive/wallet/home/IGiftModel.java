/*
 * Defines a gift grid item: amount, currency, a sameness check and its span width.
 */
package com.daltador.alive.wallet.home;

import com.daltador.alive.models.IModelBase;

public interface IGiftModel extends IModelBase {
    String getAmount();
    String getCurrency();
    boolean areItemsTheSame(IGiftModel object);
    int getSpanSize(int spanCount);
}
