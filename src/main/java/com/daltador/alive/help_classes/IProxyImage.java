/*
 * Returns a BitmapDrawable for a RemoteImageArgs source, given a loader id and a ProxyImageCache
 * drawable listener.
 */
package com.daltador.alive.help_classes;

import android.graphics.drawable.BitmapDrawable;

import com.daltador.alive.common.servers.central.remote_files.RemoteImageArgs;

public interface IProxyImage {
    BitmapDrawable getImage(int loader_id, ProxyImageCache.IDrawableListener listener, RemoteImageArgs source);
}
