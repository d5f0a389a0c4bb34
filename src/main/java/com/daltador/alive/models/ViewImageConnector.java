/*
 * Forwards drawable changes from the image cache to views held through soft references, using the
 * same slot scheme as the file-image connector: addView fills an emptied slot before growing the
 * list, compareAndResetView empties a view's slot, and setView swaps the first slot matching by
 * identity. getImageListener lazily builds and caches one IDrawableListener, which reads the live
 * list on each event, so views added after it was handed out are still notified.
 */
package com.daltador.alive.models;

import android.graphics.drawable.BitmapDrawable;

import com.daltador.alive.common.models.IconListener;
import com.daltador.alive.common.servers.central.remote_files.RemoteImageArgs;
import com.daltador.alive.help_classes.ProxyImageCache;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

/**
 * This class serves as link for notification to view.
 */
public class ViewImageConnector<T extends IconListener> {
    private List<SoftReference<T>> _views = new ArrayList<SoftReference<T>>();
    private ProxyImageCache.IDrawableListener _imageListener;

    public void addView(T view) {
        if (!setView(null, view))
            _views.add(new SoftReference<T>(view));
    }

    public void compareAndResetView(T view) {
        setView(view, null);
    }

    /**
     * Searches old view to change it new view, or resets.
     */
    public boolean setView(T oldView, T newView) {
        for (int i = 0; i < _views.size(); i++) {
            if (_views.get(i).get() == oldView) {
                _views.set(i, new SoftReference<>(newView));
                return true;
            }
        }
        return false;
    }

    public ProxyImageCache.IDrawableListener getImageListener() {
        if (_imageListener == null) {
            _imageListener = new ProxyImageCache.IDrawableListener() {
                @Override
                public void onImageChanged(BitmapDrawable drawable, RemoteImageArgs remoteFileArgs) {
                    // Only the drawable is passed on; the image arguments are dropped, and cleared
                    // or reset slots are skipped.
                    for (SoftReference<T> view : _views) {
                        T v = view.get();
                        if (v != null)
                            v.onIconChanged(drawable);
                    }
                }
            };
        }
        return _imageListener;
    }
}
