package com.daltador.alive.help_classes.camera.v1;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.daltador.alive.help_classes.LogWriter;

/**
 * Surface showing the preview of a legacy Camera. The preview runs while both a camera is set and
 * the surface exists.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    private Camera _camera;
    private boolean _surfaceReady;

    public CameraPreview(Context context, Camera camera) {
        super(context);
        _camera = camera;
        getHolder().addCallback(this);
    }

    /**
     * Shows the preview of the given camera instead of the current one.
     */
    public void refreshCamera(Camera camera) {
        _camera = camera;
        startPreview();
    }

    private void startPreview() {
        if (_camera == null || !_surfaceReady) {
            return;
        }
        try {
            _camera.stopPreview();
        } catch (Exception e) {
            // The preview was not running.
        }
        try {
            _camera.setPreviewDisplay(getHolder());
            _camera.startPreview();
        } catch (Exception e) {
            LogWriter.e(e);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        _surfaceReady = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        startPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        _surfaceReady = false;
        if (_camera != null) {
            try {
                _camera.stopPreview();
            } catch (Exception e) {
                LogWriter.e(e);
            }
        }
    }
}
