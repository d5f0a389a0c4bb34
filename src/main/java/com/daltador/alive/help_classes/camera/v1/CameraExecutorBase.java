package com.daltador.alive.help_classes.camera.v1;

import android.widget.RelativeLayout;

/**
 * Shows a camera preview in a container; each implementation uses one camera API, named by
 * getType.
 */
public abstract class CameraExecutorBase {

    /**
     * Adds the preview to the container; the listener gets the executor's events and questions.
     */
    public abstract void init(RelativeLayout targetContainer, IListener listener);

    /**
     * Opens the camera to show (again) and starts its preview.
     */
    public abstract void updateShowCamera();

    public abstract int getType();

    public abstract int countCamera();

    /**
     * Releases the camera.
     */
    public abstract void pause();
}
