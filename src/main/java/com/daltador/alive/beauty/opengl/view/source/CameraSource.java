package com.daltador.alive.beauty.opengl.view.source;

/**
 * Which camera feeds the camera view.
 */
public class CameraSource {

    public static boolean isFrontCamera = true;
}
