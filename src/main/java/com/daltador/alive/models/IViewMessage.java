/*
 * Base contract for message views, adding nothing beyond inherited image-view support.
 */
package com.daltador.alive.models;

import com.daltador.alive.ui.view_controller.ISupportImageView;

public interface IViewMessage extends ISupportImageView {
}
