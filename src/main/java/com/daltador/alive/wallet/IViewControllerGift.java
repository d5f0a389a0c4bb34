/*
 * Base view controller contract for IGiftModel items, plus a setter for selected state.
 */
package com.daltador.alive.wallet;

import com.daltador.alive.ui.view_controller.IViewControllerBase;
import com.daltador.alive.wallet.home.IGiftModel;

public interface IViewControllerGift extends IViewControllerBase<IGiftModel> {
	void setSelected(boolean selected);
}
