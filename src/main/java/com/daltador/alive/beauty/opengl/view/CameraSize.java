package com.daltador.alive.beauty.opengl.view;

/**
 * Capture size of the camera view.
 */
public class CameraSize {

    public static final CameraSize size1080 = new CameraSize(1920, 1080);

    public final int width;
    public final int height;

    public CameraSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
