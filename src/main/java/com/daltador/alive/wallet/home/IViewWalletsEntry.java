/*
 * Defines a view controller for wallet list rows; it adds nothing to the base controller.
 */
package com.daltador.alive.wallet.home;

import com.daltador.alive.models.IWalletListEntry;
import com.daltador.alive.ui.view_controller.IViewControllerBase;

public interface IViewWalletsEntry extends IViewControllerBase<IWalletListEntry> {
}
