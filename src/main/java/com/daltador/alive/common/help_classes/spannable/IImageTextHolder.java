/*
 * Looks up ImageTextGroup entries by mask and supplies their drawables at a given pixel size.
 */
package com.daltador.alive.common.help_classes.spannable;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface IImageTextHolder {
    Drawable getDrawableResource(Context theContext, ImageTextGroup group, int size);
    ImageTextGroup getGroupByMask(String mask);
}
