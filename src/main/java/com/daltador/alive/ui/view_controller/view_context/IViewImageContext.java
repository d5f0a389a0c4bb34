/*
 * Contract for loading images into an attached ImageView by URI, optionally with a target width
 * and height.
 */
package com.daltador.alive.ui.view_controller.view_context;

import android.widget.ImageView;

public interface IViewImageContext {
    void setView(ImageView view);

    void bindImage(String uri);

    void compareAndResetView(ImageView compareImage);

    void bindImage(String url, int width, int height);
}
