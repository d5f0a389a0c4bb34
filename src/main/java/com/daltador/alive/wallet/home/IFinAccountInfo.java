/*
 * Defines account info split into active, empty and available wallet lists, plus a preview flag
 * about empty wallets.
 */
package com.daltador.alive.wallet.home;

import com.daltador.alive.models.IWalletListEntry;

import java.util.List;

public interface IFinAccountInfo {
    List<IWalletListEntry> getActiveWallets();
    List<IWalletListEntry> getEmptyWallets();
    List<IWalletListEntry> getAvailableWallets();
    boolean previewListContainsEmpty();
}
