/*
 * Fans file-image events out to views held through soft references, which do not keep a view from
 * being reclaimed when memory runs short. Views join with addView and leave with
 * compareAndResetView, and both go through setView, which replaces the first slot whose referent
 * is the given view by identity. Emptied slots stay in the list and are refilled by later
 * additions. getImageListener lazily creates one listener that runs the base handling for each
 * event and then forwards it to every view still reachable.
 */
package com.daltador.alive.models;

import com.daltador.alive.common.servers.central.FileImageListener;
import com.daltador.alive.common.servers.central.remote_files.RemoteFileArgs;
import com.daltador.alive.controllers.IFileImageListener;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

/**
 * This class serves as link for notification to view.
 */
public class ViewFileImageConnector<T extends IFileImageListener> {
    private List<SoftReference<T>> _views = new ArrayList<SoftReference<T>>();
    private FileImageListener _imageListener;

    public void addView(T view) {
        // Fills the first emptied slot, since a slot holding null matches the null old view; the
        // list grows only when no such slot exists, and adding one view twice gives it two slots
        // and double callbacks.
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

    public FileImageListener getImageListener() {
        if (_imageListener == null) {
            _imageListener = new FileImageListener() {
                @Override
                public void onShowDefault() {
                    super.onShowDefault();
                    // A view callback must not call addView here: growing the list makes this
                    // iterator throw ConcurrentModificationException, while swapping a slot
                    // through setView does not.
                    for (SoftReference<T> entry : _views) {
                        T view = entry.get();
                        if (view != null)
                            view.onShowDefault();
                    }
                }

                @Override
                public void onShowResource(int resId) {
                    super.onShowResource(resId);
                    for (SoftReference<T> entry : _views) {
                        T view = entry.get();
                        if (view != null)
                            view.onShowResource(resId);
                    }
                }

                @Override
                public void onDownloaded(RemoteFileArgs remoteFileArgs) {
                    super.onDownloaded(remoteFileArgs);
                    for (SoftReference<T> entryView : _views) {
                        T view = entryView.get();
                        if (view != null)
                            view.onDownloaded(remoteFileArgs);
                    }
                }
            };
        }
        return _imageListener;
    }
}
