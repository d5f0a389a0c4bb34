/*
 * Types a view controller for one ModelHelp row.
 */
package com.daltador.alive.hellpal.profile_section;

import com.daltador.alive.ui.view_controller.IViewControllerBase;

public interface IViewControllerHelpItem extends IViewControllerBase<ModelHelp> {
}
