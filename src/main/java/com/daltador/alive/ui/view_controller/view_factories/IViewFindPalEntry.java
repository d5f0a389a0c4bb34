/*
 * Controller for one find-pal model; setViewFactory hands it an IViewFindPallFactory.
 */
package com.daltador.alive.ui.view_controller.view_factories;

import com.daltador.alive.servers.chat.chat_container.IFindPalModel;
import com.daltador.alive.ui.view_controller.IViewControllerBase;

public interface IViewFindPalEntry extends IViewControllerBase<IFindPalModel> {

    void setViewFactory(IViewFindPallFactory factory);

}
