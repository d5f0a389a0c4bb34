/*
 * Declares the single accessor through which an implementer exposes the ImageView it displays.
 */
package com.daltador.alive.ui.view_controller;

import android.widget.ImageView;

public interface ISupportImageView {
    ImageView getImageView();
}
