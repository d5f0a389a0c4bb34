/*
 * Geo message view callbacks delivering a ready bitmap and loading progress as progress-of-max.
 */
package com.daltador.alive.models;

import android.graphics.drawable.BitmapDrawable;

public interface IViewMessageGeo extends IViewMessage {
    void onImageChanged(BitmapDrawable bitmapDrawable);

    void onProgressChanged(int progress, int max);
}
