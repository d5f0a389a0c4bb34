/*
 * Base for upload services, holding the account environment and a list of file containers that
 * subclasses fill and read.
 */
package com.daltador.alive.servers.central.remote_files;

import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.files.ContainerFileV4;

import java.util.ArrayList;
import java.util.List;

public class AbstractUploadService {

    private List<ContainerFileV4> _pool;
    private final IHPAccountEnvironment _environment;

    protected AbstractUploadService(IHPAccountEnvironment environment) {
        _environment = environment;
        _pool = new ArrayList<>();
    }

    protected IHPAccountEnvironment getEnvironment() {
        return _environment;
    }

    protected List<ContainerFileV4> getPool() {
        return _pool;
    }

    protected void addContainer(ContainerFileV4 container) {
        // Null is ignored, and a container already present by equals is not added again, so the
        // pool holds each one once. The list has no synchronization of its own.
        if (container != null && !_pool.contains(container)) {
            _pool.add(container);
        }
    }

}
