/*
 * Makes a user view an ISupportImageView without adding any members.
 */
package com.daltador.alive.controllers.moments;

import com.daltador.alive.ui.view_controller.ISupportImageView;

public interface IViewUser extends ISupportImageView {
}
