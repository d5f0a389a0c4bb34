/*
 * Moment content view that is told when its remote image info changes or should show the default.
 */
package com.daltador.alive.ui.view_controller.moment;

import com.daltador.alive.common.servers.central.remote_files.RemoteFileArgs;

public interface IViewMomentDataVideo extends IViewMomentContent {
    void onImageChanged(RemoteFileArgs fileInfo);

    void onImageDefault();
}
