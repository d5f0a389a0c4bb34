/*
 * Chat info view joining InvalidateCallback and ISupportImageView, adding no members.
 */
package com.daltador.alive.models;

import com.daltador.alive.ui.view_controller.ISupportImageView;
import com.daltador.alive.ui.view_controller.InvalidateCallback;

public interface IViewChatInfo extends InvalidateCallback, ISupportImageView {

}
