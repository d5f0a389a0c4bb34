/*
 * Defines a view factory for wallet rows that also exposes the Android Context it works in.
 */
package com.daltador.alive.wallet.home;

import android.content.Context;

import com.daltador.alive.models.IWalletListEntry;
import com.daltador.alive.ui.view_controller.view_factories.IViewFactoryBase;

public interface IViewFactoryWallets extends IViewFactoryBase<IViewWalletsEntry, IWalletListEntry> {

    Context getContext();
}
