/*
 * Queues moment media containers and uploads each one on a background executor, then lets a post
 * be sent once uploads are done. uploadFile registers the container with the inherited pool and
 * starts an AsyncTask whose result goes to a listener produced by the HPMomentUploader. send
 * retries containers not yet marked uploaded. It then runs the send action at once, or, while the
 * uploader reports uploads in progress, gives it a MainUploadListener that runs the action on
 * success or reports failure. The public methods are synchronized on the service.
 */
package com.daltador.alive.module.moments;

import android.os.AsyncTask;

import com.daltador.alive.common.media.IProgressListener;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.files.ContainerFileV4;
import com.daltador.alive.servers.ExecutorHolder;
import com.daltador.alive.servers.IUploadFilesListenerV4;
import com.daltador.alive.servers.central.remote_files.AbstractUploadService;
import com.daltador.alive.servers.central.remote_files.RemoteBlobV4;
import com.daltador.moment.interfaces.MainUploadListener;
import com.daltador.moment.interfaces.MomentListener;
import com.daltador.moment.interfaces.UploadFilesListener;
import com.daltador.moment.jemodels.JEMomentObject;
import com.daltador.moment.tasks.TaskMomentException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class MomentUploadService extends AbstractUploadService {

    /**
     * Holds the listener stored by the latest sendWithDelay; each delayed send replaces it.
     */
    private final AtomicReference<MainUploadListener> _listener = new AtomicReference<>();

    private HPMomentUploader _uploader;

    private HPMomentUploader getUploader() {
        return this._uploader;
    }

    MomentUploadService(IHPAccountEnvironment environment) {
        super(environment);
        this._uploader = new HPMomentUploader();
    }

    public synchronized void uploadFile(final ContainerFileV4 fileData) {
        uploadFile(fileData, null);
    }

    /**
     * Adding the container to the pool before the upload starts lets a later send see it and retry
     * it while it is not marked uploaded.
     */
    private synchronized void uploadFile(final ContainerFileV4 fileData, IProgressListener listener) {
        addContainer(fileData);
        uploadMomentFile(fileData, this.getUploader().generateListener(), listener, getEnvironment());
    }

    public synchronized void send(final UploadFilesListener method, final MomentListener<JEMomentObject> listener) {
        List<ContainerFileV4> all = getPool();
        if (!all.isEmpty()) {
            // Iterates a copy because uploadFile, which changes the pool, runs inside the loop.
            // The lock is already held, and Java monitors are reentrant, so the nested
            // synchronized call does not block.
            for (ContainerFileV4 tmp : new ArrayList<>(all)) {
                if (!tmp.isUploaded()) {
                    uploadFile(tmp);
                }
            }
        }

        // This check runs after the retries above have been started, so any retry that leaves the
        // uploader in progress defers the send.
        if (!this.getUploader().inProgress()) {
            method.call();
        } else {
            this.sendWithDelay(method, listener);
        }
    }

    /**
     * On success the send action runs; on failure the MomentListener receives a
     * TaskMomentException and the action does not run.
     */
    private void sendWithDelay(final UploadFilesListener method, final MomentListener<JEMomentObject> listener) {
        MainUploadListener listenerFiles = new MainUploadListener() {
            @Override
            public void onSuccessUpload() {
                method.call();
            }

            @Override
            public void onFailure() {
                listener.onFailure(new TaskMomentException());
            }
        };
        this._listener.set(listenerFiles);
        this.getUploader().setListener(_listener.get());
    }

    private static void uploadMomentFile(ContainerFileV4 fileData, final IUploadFilesListenerV4 listener, final IProgressListener profileListener,
                                         final IHPAccountEnvironment environment) {
        // Sets the container name before each upload. The API type is always 0 on this path.
        fileData.setContainerMedia("usermedia");
        asyncUploadFileV4(fileData, listener, profileListener, environment, 0);
    }

    private static void asyncUploadFileV4(final ContainerFileV4 fileData, final IUploadFilesListenerV4 listener, final IProgressListener profileListener,
                                          final IHPAccountEnvironment environment, final int apiType) {


        // push runs on ExecutorHolder.EXECUTOR, off the calling thread, and onPostExecute then
        // runs on the main thread. A null result from push is reported as a failure, and with a
        // null listener the outcome is dropped.
        new AsyncTask<ContainerFileV4, Integer, ContainerFileV4>() {
            @Override
            protected ContainerFileV4 doInBackground(ContainerFileV4... params) {
                ContainerFileV4 localFileBlob = params[0];
                return new RemoteBlobV4(localFileBlob, localFileBlob.getContainerMedia()).push(profileListener, environment, apiType);
            }

            @Override
            protected void onPostExecute(ContainerFileV4 fileBlob) {
                super.onPostExecute(fileBlob);
                if (listener != null)
                    if (fileBlob != null) {
                        listener.onReceived(fileBlob);
                    } else {
                        listener.onFailure();
                    }
            }
        }.executeOnExecutor(ExecutorHolder.EXECUTOR, fileData);
    }
}
