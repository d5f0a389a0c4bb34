/*
 * Joins the common product view contract with image-view support under the same simple name.
 */
package com.daltador.alive.models;

import com.daltador.alive.ui.view_controller.ISupportImageView;

public interface IViewProduct extends com.daltador.alive.common.models.IViewProduct, ISupportImageView {
}
