/*
 * Serves image drawables from locally stored files. When none is available, it queues listeners by
 * cache key and starts a single download for that key through ProviderFiles. When the download or
 * file read finishes, the shared FileImageListener decodes the bitmap once, removes the key's
 * listener list and hands the same drawable to each listener still alive. Listeners are held
 * through SoftReference, so one that is collected before the image arrives is skipped.
 */
package com.daltador.alive.help_classes;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;

import com.daltador.alive.common.servers.central.FileImageListener;
import com.daltador.alive.common.servers.central.remote_files.RemoteFileArgs;
import com.daltador.alive.common.servers.central.remote_files.RemoteImageArgs;
import com.daltador.alive.data_access_layer.providers.remote.ProviderFiles;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProxyImageCache implements IProxyImage
{
    public interface IDrawableListener
    {
        void onImageChanged(BitmapDrawable drawable, RemoteImageArgs args);
    }

    /**
     * Listener lists keyed by RemoteImageArgs cache key. A key is added when its load starts, so
     * later requests for the same key only join the existing list.
     */
    private final Map<String, List<SoftReference<IDrawableListener>>> _listeners = new HashMap<String, List<SoftReference<IDrawableListener>>>();
    private final FileImageListener _fileListener = new FileImageListener()
    {
        @Override
        public void onDownloaded(RemoteFileArgs args)
        {
            // With an empty URL this returns before any key is removed, so listeners waiting under
            // that key stay registered.
            if (TextUtils.isEmpty(args.getUrl()))
            {
                return;
            }
            // The cast relies on downloads through this listener having been started by getImage,
            // which only passes RemoteImageArgs.
            RemoteImageArgs imageArgs = (RemoteImageArgs) args;
            String key = imageArgs.getKeyCache();

            Bitmap bm = UILHelper.loadImage(args.getFile());
            BitmapDrawable b = bm != null ? new BitmapDrawable(ContextHelper.getResources(), bm) : null;

            // The list is removed even when decoding fails. On a null bitmap its listeners are
            // dropped without a callback, and the next getImage for that key starts a new load.
            List<SoftReference<IDrawableListener>> list = _listeners.remove(key);
            if (list != null && b != null)
            {
                for (SoftReference<IDrawableListener> temp : list)
                {
                    IDrawableListener listener = temp.get();
                    if (listener != null)
                    {
                        listener.onImageChanged(b, imageArgs);
                    }
                }
            }
        }

        @Override
        public void onImageRead(File file)
        {
            super.onImageRead(file);
            if (file == null)
            {
                return;
            }
            Bitmap bm = UILHelper.loadImage(file);
            BitmapDrawable b = bm != null ? new BitmapDrawable(ContextHelper.getResources(), bm) : null;

            // Here listeners are looked up by file path instead of cache key and receive null
            // args; only a list registered under a key equal to that path is notified.
            List<SoftReference<IDrawableListener>> list = _listeners.remove(file.getPath());
            if (list != null && b != null)
            {
                for (SoftReference<IDrawableListener> temp : list)
                {
                    IDrawableListener listener = temp.get();
                    if (listener != null)
                    {
                        listener.onImageChanged(b, null);
                    }
                }
            }
        }

        @Override
        public void onUploaded()
        {
            super.onUploaded();
        }
    };

    @Override
    public BitmapDrawable getImage(int resourceId, IDrawableListener listener, RemoteImageArgs args)
    {
        // An empty URL returns null without registering the listener, so the listener is never
        // called for this request.
        if (TextUtils.isEmpty(args.getUrl()))
        {
            return null;
        }
        String key = args.getKeyCache();
        BitmapDrawable d = null;
        if (!args.isReplaceExisting())
        {
            Bitmap bm = UILHelper.loadImage(args.getFile());
            d = bm != null ? new BitmapDrawable(ContextHelper.getResources(), bm) : null;
        }
        if (d == null)
        {
            if (_listeners.containsKey(key))
            {
                _listeners.get(key).add(new SoftReference<IDrawableListener>(listener));
            }
            else
            {
                List<SoftReference<IDrawableListener>> listeners = new ArrayList<SoftReference<IDrawableListener>>();
                listeners.add(new SoftReference<IDrawableListener>(listener));
                _listeners.put(key, listeners);
                ProviderFiles.loadImageStatic(args, _fileListener);
            }
        }
        return d;
    }
}
