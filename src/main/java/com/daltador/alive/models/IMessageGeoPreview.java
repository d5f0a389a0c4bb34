/*
 * Geo preview returning a thumbnail drawable given a ProxyImageCache listener, plus an incoming
 * flag.
 */
package com.daltador.alive.models;

import android.graphics.drawable.BitmapDrawable;

import com.daltador.alive.help_classes.ProxyImageCache;

public interface IMessageGeoPreview {	
	BitmapDrawable getThumbnail(ProxyImageCache.IDrawableListener listener);
	boolean isIncoming();
}
