/*
 * Defines a view controller for payment-history rows; it adds nothing to the base controller.
 */
package com.daltador.alive.wallet.home;

import com.daltador.alive.ui.view_controller.IViewControllerBase;

public interface IViewPaymentHistoryListEntry extends IViewControllerBase<IPaymentHistoryListEntry> {
}
