/*
 * Combines audio message callbacks with the invalidation callback and exposes one more ImageView
 * through getPBImage.
 */
package com.daltador.alive.models;

import android.widget.ImageView;

import com.daltador.alive.ui.view_controller.InvalidateCallback;

public interface IViewMessageMultiText extends IViewMessageAudio, InvalidateCallback {
    ImageView getPBImage();
}
