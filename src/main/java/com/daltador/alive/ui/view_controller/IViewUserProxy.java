/*
 * Fixes the view controller contract to AdvancedModelUserProxy models and adds no members of its
 * own.
 */
package com.daltador.alive.ui.view_controller;

import com.daltador.alive.models.user_proxy.AdvancedModelUserProxy;

public interface IViewUserProxy extends IViewControllerBase<AdvancedModelUserProxy> {
}
