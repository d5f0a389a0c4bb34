/*
 * Callback that receives the new icon image each time the icon changes.
 */
package com.daltador.alive.common.models;

import android.graphics.drawable.BitmapDrawable;

public interface IconListener {
    void onIconChanged(BitmapDrawable icon);
}
