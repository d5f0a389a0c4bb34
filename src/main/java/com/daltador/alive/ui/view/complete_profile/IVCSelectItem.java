/*
 * Shared contract for picker items: a display name, a short code, and binding an image into an
 * ImageView.
 */
package com.daltador.alive.ui.view.complete_profile;

import android.widget.ImageView;

public interface IVCSelectItem {

    String getName();

    String getShortName();

    void bindImage(ImageView imgFlag);
}
