/*
 * Gift factory with one extra method, updateSelected, which receives a gift controller.
 */
package com.daltador.alive.ui.view_controller.view_factories;

import com.daltador.alive.wallet.IViewControllerGift;
import com.daltador.alive.wallet.home.IGiftModel;

public interface IViewFactoryGift extends IViewFactoryBase<IViewControllerGift, IGiftModel> {
    void updateSelected(IViewControllerGift controller);

}
