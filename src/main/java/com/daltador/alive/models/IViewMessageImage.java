/*
 * Image message view exposing its content ImageView and receiving load progress as
 * progress-of-max.
 */
package com.daltador.alive.models;

import android.widget.ImageView;

public interface IViewMessageImage extends IViewMessage {
    ImageView getContentView();

    void onProgressChanged(int progress, int max);
}
