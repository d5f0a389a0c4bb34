/*
 * Deduplicates concurrent downloads so each key triggers one provider load, however many callers
 * ask for it meanwhile. Files keys pending callers by URL and forwards a single request to
 * ProviderFiles. ImageFiles keys by the image cache key, shows a placeholder, and routes its own
 * load through Files. Each callback list holds soft references, so callers the GC has cleared are
 * skipped rather than notified. An entry exists only while its load is in flight and is removed
 * when the download completes.
 */
package com.daltador.alive.servers.central.remote_files;

import android.text.TextUtils;

import com.daltador.alive.common.servers.central.FileImageListener;
import com.daltador.alive.common.servers.central.FileListener;
import com.daltador.alive.common.servers.central.remote_files.RemoteFileArgs;
import com.daltador.alive.common.servers.central.remote_files.RemoteImageArgs;
import com.daltador.alive.data_access_layer.providers.remote.ProviderFiles;
import com.daltador.alive.help_classes.LogWriter;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProxyFiles {
    private final Files _files = new Files();
    private final ImageFiles _imageFiles = new ImageFiles();
    private final ProviderFiles _providerFiles = new ProviderFiles();

    public ProxyFiles() {

    }

    public Files files(){
        return _files;
    }

    public ImageFiles imageFiles(){
        return _imageFiles;
    }

    public class Files{
        /**
         * Maps a URL to the callers waiting on it. The presence of a key is what marks a download
         * as in flight.
         */
        private final Map<String,List<SoftReference<FileListener>>> _listeners = new HashMap<>();
        private final FileListener _fileListener = new FileListener(){
            @Override
            public void onDownloaded(RemoteFileArgs remoteArgs) {
                if(!TextUtils.isEmpty(remoteArgs.getUrl())) {
                    String key = remoteArgs.getUrl();
                    // Removing the entry before notifying means a later loadFile for the same URL
                    // starts over, with a validity check or a new download.
                    List<SoftReference<FileListener>> listeners = _listeners.remove(key);
                    if(listeners != null){
                        for (SoftReference<FileListener> listener: listeners) {
                            FileListener fileListener = listener.get();
                            if(fileListener != null){
                                fileListener.onDownloaded(remoteArgs);
                            }
                        }
                    }
                }
            }
        };
        /**
         * Order of checks: an empty URL calls back at once, a pending URL joins the wait list, and
         * a valid file on disk calls back at once. Only otherwise is a new list registered and the
         * provider load started. For example, two calls for the same URL before completion give
         * one provider load and two callbacks.
         */
        public void loadFile(RemoteFileArgs remoteArgs, FileListener listener) {
            String key = remoteArgs.getUrl();

            if(TextUtils.isEmpty(key)){
                listener.onDownloaded(remoteArgs);
                return;
            }

            if(_listeners.containsKey(key)){
                _listeners.get(key).add(new SoftReference<>(listener));
                return;
            } else if(remoteArgs.isValidFile()){
                listener.onDownloaded(remoteArgs);
                return;
            }

            List<SoftReference<FileListener>> listeners = new ArrayList<>();
            listeners.add(new SoftReference<>(listener));

            _listeners.put(key, listeners);
            _providerFiles.loadFile(remoteArgs,_fileListener);

        }
    }

    public class ImageFiles{
        /**
         * Keyed by getKeyCache() rather than by URL, so the placeholder and replace logic work per
         * cached image.
         */
        private final Map<String,List<SoftReference<FileListener>>> _listeners = new HashMap<>();

        private final FileListener _fileListener = new FileListener(){
            @Override
            public void onDownloaded(RemoteFileArgs remoteArgs) {
                if(!TextUtils.isEmpty(remoteArgs.getUrl())) {
                    // The cast relies on every load routed to this listener being started by
                    // loadImage with RemoteImageArgs.
                    RemoteImageArgs imageArgs = (RemoteImageArgs) remoteArgs;
                    String key = imageArgs.getKeyCache();
                    List<SoftReference<FileListener>> listeners = _listeners.remove(key);
                    if(listeners != null){
                        for (SoftReference<FileListener> listener: listeners) {
                            FileListener fileListener = listener.get();
                            if(fileListener != null){
                                fileListener.onDownloaded(imageArgs);
                            }
                        }
                    }
                }
            }
        };
        public void loadImage(RemoteImageArgs remoteArgs, FileListener listener) {
            if(listener == null){return;}

            if(TextUtils.isEmpty(remoteArgs.getUrl())){
                showDefault(listener);
                return;
            }

            String key = remoteArgs.getKeyCache();
            // With replace requested, a valid cached copy is deleted only when no load for this
            // key is pending. This avoids removing a file that another caller is still waiting on.
            // Delete failures are only logged.
            if(remoteArgs.isReplaceExisting() && !this._listeners.containsKey(key) && remoteArgs.isValidFile()) {
                try {
                    remoteArgs.getFile().delete();
                } catch (Exception e) {
                    LogWriter.e(e);
                }
            }
            if(_listeners.containsKey(key)){
                _listeners.get(key).add(new SoftReference<>(listener));
                // A caller that joins a pending load still gets the placeholder until the shared
                // download finishes.
                showDefault(listener);
            }else {
                List<SoftReference<FileListener>> listeners = new ArrayList<>();
                listeners.add(new SoftReference<>(listener));
                _listeners.put(key, listeners);
                // The placeholder is shown before loadFile because Files may call back
                // synchronously when the file is already valid. The real image must not be
                // overwritten by the default.
                showDefault(listener);
                files().loadFile(remoteArgs, _fileListener);
            }
        }

        private void showDefault(FileListener listener) {
            if(listener instanceof FileImageListener){
                ((FileImageListener) listener).onShowDefault();
            }
        }
    }
}
