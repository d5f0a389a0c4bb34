/*
 * Types a view controller that binds a ModelHelpCategory.
 */
package com.daltador.alive.hellpal.profile_section;

import com.daltador.alive.hellpal.ModelHelpCategory;
import com.daltador.alive.ui.view_controller.IViewControllerBase;

public interface IViewControllerCategory extends IViewControllerBase<ModelHelpCategory> {
}
