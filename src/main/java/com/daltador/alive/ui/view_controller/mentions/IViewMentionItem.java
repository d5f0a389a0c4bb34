/*
 * Marker type for controllers that display one mention suggestion model.
 */
package com.daltador.alive.ui.view_controller.mentions;

import com.daltador.alive.ui.view_controller.IViewControllerBase;

public interface IViewMentionItem extends IViewControllerBase<IMentionModel> {
}
