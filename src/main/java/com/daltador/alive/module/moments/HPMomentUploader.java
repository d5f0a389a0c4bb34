/*
 * Tracks a batch of file uploads and reports the batch result once to a MainUploadListener. Each
 * generateListener call registers a new per-file listener under its id. On receipt, a listener
 * removes itself, and when none remain the main listener gets onSuccessUpload and is cleared. A
 * failure empties the pending map and reports onFailure.
 */
package com.daltador.alive.module.moments;

import com.daltador.alive.help_classes.files.ContainerFileV4;
import com.daltador.alive.servers.IUploadFilesListenerV4;
import com.daltador.moment.interfaces.MainUploadListener;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class HPMomentUploader {
    private MainUploadListener _uploadListener;
    /**
     * inProgress counts entries, not live referents, so an entry stays pending until it is removed
     * by id or the map is cleared.
     */
    private ConcurrentMap<String, WeakReference<IUploadFilesListenerV4>> _listeners = new ConcurrentHashMap<>();

    HPMomentUploader() {
    }

    public void setListener(MainUploadListener listener) {
        this._uploadListener = listener;
    }

    public IUploadFilesListenerV4 generateListener() {
        IUploadFilesListenerV4 listener = new IUploadFilesListenerV4() {
            @Override
            public void onReceived(ContainerFileV4 container) {
                super.onReceived(container);
                String id = getId();
                removeListener(id);

                // Success fires only once the map is empty and a main listener is set; nulling it
                // afterwards prevents a second report.
                if (!HPMomentUploader.this.inProgress() && _uploadListener != null) {
                    _uploadListener.onSuccessUpload();
                    _uploadListener = null;
                }
            }

            @Override
            public void onFailure() {
                if (_uploadListener != null) {
                    _listeners.clear();
                    _uploadListener.onFailure();
                }
            }
        };

        addListener(listener);
        return listener;
    }

    private void addListener(IUploadFilesListenerV4 listener) {
        _listeners.put(listener.getId(), new WeakReference<IUploadFilesListenerV4>(listener));
    }

    private void removeListener(String id) {
        _listeners.remove(id);
    }

    public synchronized boolean inProgress() {
        return !_listeners.isEmpty();
    }

}
