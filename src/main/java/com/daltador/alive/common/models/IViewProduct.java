/*
 * View-side callback for a product that extends IProgressListener and is also given the product's
 * new action and a replacement avatar image.
 */
package com.daltador.alive.common.models;

import android.graphics.drawable.BitmapDrawable;

import com.daltador.alive.common.installation.EProductAction;
import com.daltador.alive.common.media.IProgressListener;

public interface IViewProduct extends IProgressListener {

    void onActionChanged(EProductAction action);
    void onAvatarChanged(BitmapDrawable image);

}
