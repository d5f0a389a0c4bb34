/*
 * Wraps the legacy android.hardware.Camera API to show a camera preview inside a caller-supplied
 * FrameLayout. The constructor indexes camera ids by facing. setSurfaceParent adds a SurfaceView
 * whose holder callbacks, together with a parent layout listener, drive startPreview,
 * updatePreview and stopPreview. startPreview opens the selected id into a CameraMy and sets the
 * display orientation; updatePreview then sizes the surface to the preview's aspect ratio through
 * a Matrix chosen by the preview mode. While the CameraMy reports isCaptured, layout changes,
 * surface changes, mode changes and camera switches are ignored.
 */
package com.daltador.alive.help_classes.camera.v2;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.util.SparseArray;
import android.view.Display;
import android.view.Gravity;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.daltador.alive.help_classes.LogWriter;

public class CameraPreviewer {
    // region Types
    public interface IListener {
        /**
         * Event codes passed to onChanged: CAMERA after a camera is opened or released (the camera
         * argument is null after a release); RUNNING and CAPTURE are forwarded from the CameraMy
         * listener.
         */
        int CAMERA                    = 1,
            RUNNING                   = 2,
            CAPTURE                   = 3;

        void onChanged(int event, CameraMy camera);
    }

    /**
     * CenterInside sizes the surface so the whole preview fits inside the parent; CenterCrop sizes
     * it so the preview covers the parent, and the centered surface overflows on one axis.
     */
    public enum EPreviewMode {
        CenterInside,
        CenterCrop
    }
    // endregion

    // region Members
    private final Context _context;
    /**
     * Maps a facing constant (CAMERA_FACING_BACK or CAMERA_FACING_FRONT) to a camera id, with at
     * most one id per facing.
     */
    private final SparseArray<Integer> _cameras;
    private FrameLayout _surfaceParent;
    /**
     * Last parent size seen; it stays zero until the parent has been laid out, and updatePreview
     * does nothing while it is zero.
     */
    private int _parentWidth;
    private int _parentHeight;
    private SurfaceView _surface;
    private SurfaceHolder _surfaceHolder;
    /**
     * Id passed to Camera.open; it is 0 until showFacingFront or showFacingBack picks a facing.
     */
    private int _cameraId;
    private CameraMy _camera;
    private IListener _listener;
    private EPreviewMode _previewMode;
    // endregion

    // region Constructor
    public CameraPreviewer(Context context) {
        _context = context;
        _previewMode = EPreviewMode.CenterInside;
        _cameras = new SparseArray<>();

        int count = Camera.getNumberOfCameras();
        for (int i = 0; i < count; ++i) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            // append with a key that already exists replaces its value, so when several cameras
            // share a facing, the last id wins.
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT)
                _cameras.append(CameraInfo.CAMERA_FACING_FRONT, i);
            else if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK)
                _cameras.append(CameraInfo.CAMERA_FACING_BACK, i);
        }
    }
    // endregion

    // region Public methods
    public void setListener(IListener listener) {
        _listener = listener;
    }

    public CameraMy getCamera() {
        return _camera;
    }

    public void setSurfaceParent(FrameLayout surfaceParent) {
        _surfaceParent = surfaceParent;

        // The surface is centered with wrap_content; updatePreview later sets its exact width and
        // height.
        _surface = new SurfaceView(surfaceParent.getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        _surfaceParent.addView(_surface, layoutParams);

        // These sizes are zero if the parent has not been laid out yet; the global layout listener
        // picks up the real size later.
        _parentHeight = _surfaceParent.getHeight();
        _parentWidth = _surfaceParent.getWidth();

        _surfaceHolder = _surface.getHolder();
        _surfaceParent.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (null != _camera && _camera.isCaptured())
                            return;

                        // Only a real size change triggers a resize, because global layout fires
                        // on every layout pass.
                        if (_surfaceParent.getWidth() != _parentWidth ||
                                _surfaceParent.getHeight() != _parentHeight) {
                            _parentWidth = _surfaceParent.getWidth();
                            _parentHeight = _surfaceParent.getHeight();
                            updatePreview();
                        }
                    }
                });
        _surfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Passes true so the isCreating guard in startPreview lets the camera open while
                // the surface is still being created.
                startPreview(true);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                if (null != _camera && _camera.isCaptured())
                    return;

                updatePreview();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Releases the camera when the surface goes away; the next surfaceCreated or
                // onResume reopens it.
                stopPreview();
            }
        });
    }

    public boolean hasCamera() {
        return getCameraCount() > 0;
    }

    /**
     * SparseArray is sorted by key and CAMERA_FACING_BACK is 0, so this returns the back camera id
     * when one exists, otherwise the front one.
     */
    public Integer getExistedCamera() {
        return _cameras.valueAt(0);
    }

    public boolean hasCameraType(int type) {
        return _cameras.get(type) != null;
    }

    public int getCameraCount() {
        return _cameras.size();
    }

    /**
     * A new mode restarts the preview so the surface is resized with the new scaling; passing the
     * current mode does nothing.
     */
    public void setPreviewMode(EPreviewMode mode) {
        if (null != _camera && _camera.isCaptured())
            return;

        if (_previewMode != mode) {
            _previewMode = mode;
            restartPreview();
        }
    }

    public void showFacingFront() {
        if (null != _camera && _camera.isCaptured())
            return;

        // On a device with no front camera, the current camera stays as it is.
        Integer id = _cameras.get(CameraInfo.CAMERA_FACING_FRONT);
        if (null != id) {
            _cameraId = id;
            restartPreview();
        }
    }

    public void showFacingBack() {
        if (null != _camera && _camera.isCaptured())
            return;

        Integer id = _cameras.get(CameraInfo.CAMERA_FACING_BACK);
        if (null != id) {
            _cameraId = id;
            restartPreview();
        }
    }

    public void switchCamera() {

        // Compares the current id with the back camera's id; any other id, including the front
        // one, switches to the back camera.
        if(_cameraId == _cameras.get(Camera.CameraInfo.CAMERA_FACING_BACK)){
            showFacingFront();
        }else{
            showFacingBack();
        }
    }

    /**
     * Reopens the camera released by onPause; startPreview returns early if the surface does not
     * exist yet.
     */
    public void onResume() {
        startPreview(false);
    }

    public void onPause() {
        stopPreview();
    }
    // endregion

    // region Private methods
    public void restartPreview() {
        // Releases and reopens the camera, so a changed _cameraId or preview mode takes effect.
        stopPreview();
        startPreview(false);
    }

    private void stopPreview() {
        if (_camera != null) {
            // CAMERA is sent after the field is nulled, so the listener receives null as the
            // camera.
            _camera.release();
            _camera = null;
            sendEvent(IListener.CAMERA);
        }
    }

    private void startPreview(boolean inSurfaceCreated) {
        // Does nothing until setSurfaceParent has run and the surface exists; isCreating avoids
        // opening during creation, since surfaceCreated will call back (with inSurfaceCreated
        // true, as isCreating is still true there).
        if (_surface == null || (_surfaceHolder.isCreating() && !inSurfaceCreated) || _surfaceHolder.getSurface() == null)
            return;

        if (null == _camera) {
            Camera camera;
            try {
                // Camera.open throws RuntimeException when the camera is busy or unavailable; the
                // error is logged and no camera is set.
                camera = Camera.open(_cameraId);
            } catch (RuntimeException e) {
                LogWriter.e(e);
                return;
            }
            if (null == camera)
                return;

            // Reverse lookup of the facing key for the opened id, keeping 1 if no entry holds that
            // id. Example: with back id 0 and front id 1, opening id 1 gives CAMERA_FACING_FRONT.
            int cameraId = 1;
            if (null != _cameras) {
                for (int i = 0; i < _cameras.size(); ++i) {
                    if (null != _cameras.get(_cameras.keyAt(i))
                            && _cameraId == _cameras.get(_cameras.keyAt(i)))
                        cameraId = _cameras.keyAt(i);
                }
            }
            _camera = new CameraMy(camera, _cameraId, cameraId, _surfaceHolder.getSurface());
            _camera.setListener(new CameraMy.IListener() {
                @Override
                public void onRunning(boolean isRunning) {
                    sendEvent(IListener.RUNNING);
                }

                @Override
                public void onCapture(CameraMy.ECaptureSource captureSource) {
                    sendEvent(IListener.CAPTURE);
                }
            });
            sendEvent(IListener.CAMERA);

            // The orientation is set only when a camera is newly opened, not on each preview
            // update.
            updateDisplayOrientation();
        }
        // Also runs when a camera is already open, so a repeated start just resizes and restarts
        // the preview.
        updatePreview();
    }

    private void updatePreview() {
        if (null != _camera) {
            if (_camera.isCaptured())
                return;
            if (null == _surface || _parentWidth == 0 || _parentHeight == 0)
                return;

            // The preview is stopped before the surface is resized and started again at the end.
            _camera.stopPreview();

            RectF parent = new RectF();
            RectF preview = new RectF();
            Camera.Size size = _camera.getParameters().getPreviewSize();

            parent.set(0, 0, _parentWidth, _parentHeight);
            // Preview sizes are reported in landscape, so in portrait the width and height are
            // swapped to match the screen.
            if (_context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
                preview.set(0, 0, size.width, size.height);
            else
                preview.set(0, 0, size.height, size.width);

            // Example with a 1000x1000 parent and a 480x640 portrait preview: CenterInside scales
            // by min(1000/480, 1000/640)=1.5625, giving 750x1000. CenterCrop maps the parent onto
            // the preview with scale min(0.48, 0.64)=0.48; the inverse scale of 1/0.48 turns the
            // preview into 1000x1333, which covers the parent.
            Matrix mtx = new Matrix();
            if (_previewMode == EPreviewMode.CenterInside)
                mtx.setRectToRect(preview, parent, Matrix.ScaleToFit.START);
            else {
                mtx.setRectToRect(parent, preview, Matrix.ScaleToFit.START);
                mtx.invert(mtx);
            }

            mtx.mapRect(preview);
            ViewGroup.LayoutParams params = _surface.getLayoutParams();
            // START alignment keeps the mapped rect at the origin, so right and bottom are its
            // width and height.
            params.height = (int) preview.bottom;
            params.width = (int) preview.right;
            _surface.requestLayout();

            //start preview
            try {
                // A failure to start is logged; the camera stays open without a running preview.
                _camera.startPreview(_surfaceHolder);
            } catch (Exception e) {
                LogWriter.e(e);
            }
        }
    }

    private void updateDisplayOrientation() {
        if (null == _camera)
            return;

        CameraInfo info = _camera.getCameraInfo();
        WindowManager windowManager = (WindowManager) _context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int rotation = display.getRotation();
        // Display rotation in degrees. The result below is the rotation passed to
        // setDisplayOrientation.
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }

        int result;
        // Examples on an unrotated display: a back sensor at 90 gives (90+360)%360=90; a front
        // sensor at 270 gives (360-0-270+360)%360=90.
        if (info.facing == CameraInfo.CAMERA_FACING_BACK)
            result = (info.orientation + (360 - degrees)) % 360;
        else if (info.facing == CameraInfo.CAMERA_FACING_FRONT)
            result = (360 - degrees - info.orientation + 360) % 360;
        else
            result = 0;
        _camera.setDisplayOrientation(result);
    }

    private void sendEvent(int event) {
        // Events are dropped while no listener is set.
        if (null != _listener)
            _listener.onChanged(event, _camera);
    }
    // endregion
}
