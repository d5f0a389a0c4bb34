/*
 * Shows a live preview through the legacy android.hardware.Camera API. init stores the listener
 * and adds a full-size preview view, so it must run before updateShowCamera. updateShowCamera
 * reopens a camera of the facing the listener asks for, and pause releases it.
 */
package com.daltador.alive.help_classes.camera.v1;

import android.hardware.Camera;
import android.util.SparseArray;
import android.widget.RelativeLayout;

import com.daltador.alive.help_classes.ContextHelper;

public class CameraExecutor1 extends CameraExecutorBase {
    private Camera _camera;
    private CameraPreview _cameraPreview;
    private IListener _listener;

    public CameraExecutor1() {
    }

    @Override
    public void init(RelativeLayout targetContainer, IListener listener) {
        this._listener = listener;
        _cameraPreview = new CameraPreview(ContextHelper.getApplicationContext(), null);
        targetContainer.addView(_cameraPreview,new RelativeLayout.LayoutParams(-1,-1));
    }


    @Override
    public void updateShowCamera() {
        // Frees any camera still held by an earlier call before opening one again.
        releaseCamera();
        SparseArray<Integer> allCamera = findCameras();

        Integer backCamera = allCamera.get(0); // back-facing
        Integer frontCamera = allCamera.get(1); // front-facing
        // -1 means no usable camera. A missing front camera falls back to the back camera: front
        // wanted, only back at id 0, gives 0.
        int showIndex = -1;
        if(isFacingCamera() && frontCamera != null){
            showIndex = frontCamera;
        }else if(backCamera != null){
            showIndex = backCamera;
        }

        if(showIndex != -1) {
            try {
                _camera = Camera.open(showIndex);
            } catch (Exception e) {
                _camera = null;
            }
            if (_camera != null) {
                _camera.setDisplayOrientation(90);
                _cameraPreview.refreshCamera(_camera);
            }
        }

        // Event 1 covers both no matching camera and a failed open.
        if(_camera == null || showIndex == -1) {
            if (_listener != null) {
                _listener.event(1);
            }
        }
    }

    private boolean isFacingCamera(){
        // With no listener the front camera is preferred.
        return _listener == null || _listener.question(1) == 1;
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public int countCamera() {
        try {
            // A failure here is reported as zero cameras.
            return Camera.getNumberOfCameras();
        } catch (Exception e) {
        }
        return 0;
    }

    @Override
    public void pause() {
        releaseCamera();
    }

    private SparseArray<Integer> findCameras(){
        SparseArray<Integer> allCamera = new SparseArray<>();
        int number = Camera.getNumberOfCameras();
        for(int i = 0;i < number;i++){
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i,info);
            // Later ids overwrite earlier ones of the same facing, so the highest id wins.
            allCamera.put(info.facing,i);
        }

        return allCamera;
    }

    private void releaseCamera() {
        if (_camera != null) {
            _camera.release();
            _camera = null;
        }
    }


}
