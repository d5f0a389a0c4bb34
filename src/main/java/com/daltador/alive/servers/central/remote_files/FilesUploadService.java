/*
 * Upload service that sends a file container for the account and records each container it is
 * asked to upload.
 */
package com.daltador.alive.servers.central.remote_files;

import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.files.ContainerFileV4;

import java.util.ArrayList;
import java.util.List;

public class FilesUploadService extends AbstractUploadService {

    private List<ContainerFileV4> _uploadedFiles;

    public FilesUploadService(IHPAccountEnvironment environment) {
        super(environment);
        _uploadedFiles = new ArrayList<>();
    }

    /**
     * Synchronized, so concurrent calls run one upload at a time. The container is recorded once,
     * before the upload and regardless of its outcome. The return value is the upload's own
     * result.
     */
    public synchronized boolean uploadPayload(final ContainerFileV4 container) {
        if (!_uploadedFiles.contains(container)) {
            _uploadedFiles.add(container);
        }
        return HPAccountManager.uploadPayloadFile(container, getEnvironment());
    }

}
