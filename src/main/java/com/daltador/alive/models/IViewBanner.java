/*
 * Banner view callback receiving a changed image bitmap.
 */
package com.daltador.alive.models;

import android.graphics.drawable.BitmapDrawable;

public interface IViewBanner {
	void onImageChanged(BitmapDrawable bitmap);
}
