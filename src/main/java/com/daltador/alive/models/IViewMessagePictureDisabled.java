/*
 * Marker message view; ISupportImageView is also inherited through IViewMessage.
 */
package com.daltador.alive.models;

import com.daltador.alive.ui.view_controller.ISupportImageView;

public interface IViewMessagePictureDisabled extends ISupportImageView, IViewMessage {
}
