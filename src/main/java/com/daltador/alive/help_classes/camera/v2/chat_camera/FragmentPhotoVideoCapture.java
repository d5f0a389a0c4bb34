/*
 * Shows a camera preview in which a tap on the capture button takes a photo through
 * CameraActionPhoto and a hold records video through CameraActionVideo. The capture result (path
 * and type) goes into the shared _data, which also tracks flash mode and camera facing, and is
 * passed to the parent callback's onShowPreview. State events from CameraPreviewer drive
 * cameraStateChanged, which decides which controls are visible. _data is saved as JSON in
 * onSaveInstanceState and restored in onViewCreated. onPause stops any recording before pausing
 * the previewer.
 */
package com.daltador.alive.help_classes.camera.v2.chat_camera;

import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.PathHelper;
import com.daltador.alive.help_classes.Size;
import com.daltador.alive.help_classes.camera.v2.CameraActionPhoto;
import com.daltador.alive.help_classes.camera.v2.CameraActionVideo;
import com.daltador.alive.help_classes.camera.v2.CameraMy;
import com.daltador.alive.help_classes.camera.v2.CameraPreviewer;
import com.daltador.alive.hp_interfaces.IImageSettings;
import com.daltador.alive.hp_interfaces.IVideoSettings;
import com.daltador.alive.ui.custom.ButtonImage;
import com.daltador.alive.ui.fragments.FragmentTabsBase;

import java.io.File;

public class FragmentPhotoVideoCapture extends FragmentTabsBase implements View.OnClickListener {


    /**
     * The parent provides size and duration settings and receives cancel, camera-missing and
     * preview notifications.
     */
    public interface IFragmentPhotoVideoCaptureCallback extends IHPFragmentCallback {
        void onCancel();

        IVideoSettings getVideoSettings();

        IImageSettings getImageSettings();

        void cantFindCamera();

        void onShowPreview(DataActivityPhotoVideoRecorder data);
    }

    /**
     * Wraps the flash button, cycling its mode on each click and copying the new mode into _data
     * so it is saved with the rest of the state.
     */
    private class ButtonFlash {
        int _flashMode;
        ButtonImage _btnFlash;

        private ButtonFlash(ButtonImage btnFlash) {
            _btnFlash = btnFlash;
            _btnFlash.setOnClickListener((v) -> {
                switchFlashMode();
                if (_data != null) {
                    _data.setFlashMode(_flashMode);
                }
            });
            // The button starts with flash off until updateView applies a restored value.
            setFlashMode(0);
        }

        private View getView() {
            return _btnFlash;
        }

        /**
         * Example cycle: 0 to 1, 1 to 2, 2 back to 0; any other value stays unchanged.
         */
        private void switchFlashMode() {
            if (_flashMode == 0) {
                setFlashMode(1);
            } else if (_flashMode == 1) {
                setFlashMode(2);
            } else if (_flashMode == 2) {
                setFlashMode(0);
            }
        }

        // 0 - off, 1 - on, 2 - automatic
        private void setFlashMode(int flashMode) {
            // Values outside 0 to 2 leave both the stored mode and the skins as they were, so a
            // restored out-of-range value keeps the previous mode.
            switch (flashMode) {
                case 0:
                    _btnFlash.setSkins(R.drawable.ic_flash_off_nor, R.drawable.ic_flash_off_per);
                    _flashMode = flashMode;
                    break;
                case 1:
                    _btnFlash.setSkins(R.drawable.ic_flash_on_nor, R.drawable.ic_flash_on_pre);
                    _flashMode = flashMode;
                    break;
                case 2:
                    _btnFlash.setSkins(R.drawable.ic_flash_automatic_nor, R.drawable.ic_flash_automatic_pre);
                    _flashMode = flashMode;
                    break;
            }
        }

        private int getFlashMode() {
            return _flashMode;
        }
    }

    private ButtonImage _btnSwitchCamera;
    private ButtonImage _btnCancel;
    private ButtonFlash _btnFlash;
    private ButtonCamera _btnCamera;
    private FrameLayout _pnlVideo;
    private View _progressVideo2;
    private CameraPreviewer _cameraPreviewer;
    private CameraActionVideo _cameraActionVideo;
    private CameraActionPhoto _cameraActionPhoto;
    private Animation _progressVideo2Animation;

    private IVideoSettings _videoSettings;
    private IImageSettings _imageSettings;

    private IFragmentPhotoVideoCaptureCallback _listener;
    /**
     * Last requested visibility of the progress bar, compared in showProgressVideo2 to skip
     * repeated requests.
     */
    private int _progressVisibility;
    /**
     * Shared by the flash button, camera events and capture results; replaced wholesale when state
     * is restored.
     */
    private DataActivityPhotoVideoRecorder _data = new DataActivityPhotoVideoRecorder();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_photovideocapture, container, false);
    }

    // region LifeCycle of Fragment
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The cast requires the parent callback to implement IFragmentPhotoVideoCaptureCallback,
        // or a ClassCastException is thrown.
        super.onViewCreated(view, savedInstanceState);

        _listener = (IFragmentPhotoVideoCaptureCallback) getParentCallback();
        _videoSettings = _listener.getVideoSettings();
        _imageSettings = _listener.getImageSettings();

        // Restores the state written under "Data" by onSaveInstanceState.
        if (savedInstanceState != null) {
            String json = savedInstanceState.getString("Data");
            _data = DataActivityPhotoVideoRecorder.fromJSON(json);
        }

        // The order matters: loadControls finds the views, initControls creates _cameraPreviewer,
        // and updateView then uses both.
        loadControls(view);
        initControls();
        updateView();
    }


    /**
     * Applies the restored flash mode and opens the saved camera facing. If that facing is not
     * available, it falls back to getExistedCamera and records the fallback in _data.
     * cantFindCamera is reported when no camera exists or the chosen type is neither front nor
     * back.
     */
    private void updateView() {
        if (_data != null) {
            _btnFlash.setFlashMode(_data.getFlashMode());

            if (_cameraPreviewer.hasCamera()) {
                int type = _data.getCamType();
                if (!_cameraPreviewer.hasCameraType(type)) {
                    type = _cameraPreviewer.getExistedCamera();
                    _data.setCamType(type);
                }
                if (type == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    _cameraPreviewer.showFacingFront();
                } else if (type == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    _cameraPreviewer.showFacingBack();
                } else {
                    if (_listener != null) {
                        _listener.cantFindCamera();
                    }
                }
            } else {
                if (_listener != null) {
                    _listener.cantFindCamera();
                }
            }
        }
    }
    // endregion

    //region Layout subviews
    private void loadControls(View view) {
        _progressVideo2 = view.findViewById(R.id.progressVideo2);
        _pnlVideo = (FrameLayout) view.findViewById(R.id.pnlVideo);
        _btnCamera = (ButtonCamera) view.findViewById(R.id.btnCamera);
        _btnFlash = new ButtonFlash((ButtonImage) view.findViewById(R.id.btnFlash));
        _btnSwitchCamera = (ButtonImage) view.findViewById(R.id.btnSwitchCamera);
        _btnCancel = (ButtonImage) view.findViewById(R.id.btnCancel);
    }
    //endregion

    // State Changing Events to callback
    private void initControls() {
        // Captures the real initial visibility so the first showProgressVideo2 call compares
        // against the true state.
        _progressVisibility = _progressVideo2.getVisibility();

        _btnCancel.setSkins(R.drawable.ic_close_camera, R.drawable.ic_close_camera_pre);
        _btnSwitchCamera.setSkins(R.drawable.ic_toggle_nor, R.drawable.ic_toggle_pre);

        _btnSwitchCamera.setOnClickListener(this);
        _pnlVideo.setOnClickListener(this);
        _btnCancel.setOnClickListener(this);

        _cameraPreviewer = new CameraPreviewer(getContext());
        _cameraPreviewer.setPreviewMode(CameraPreviewer.EPreviewMode.CenterCrop);
        _cameraPreviewer.setSurfaceParent(_pnlVideo);
        _cameraPreviewer.setListener(new CameraPreviewer.IListener() {
            @Override
            public void onChanged(int event, CameraMy camera) {
                cameraStateChanged(event, camera);
            }
        });

        _btnCamera.setListener(new ButtonCamera.IListener() {

            // Remaining recording time in ms from the last progress update, e.g. a 15000 ms limit
            // at 4000 ms gives 11000.
            private int _estimateTime;

            // Returns true only when a recording actually started, which lets ButtonCamera enter
            // its recording state.
            @Override
            public boolean onStartVideo() {
                try {
                    CameraMy camera = _cameraPreviewer.getCamera();
                    if (camera != null) {
                        // Recording starts only on a running preview that is not already
                        // capturing.
                        if (camera.isRunning() && !camera.isCaptured()) {
                            // Created lazily on first use and reused for later recordings.
                            if (_cameraActionVideo == null) {
                                _cameraActionVideo = new CameraActionVideo(_cameraPreviewer);
                            }
                            // Converts the duration limit to ms, e.g. 15 becomes 15000.
                            int maxTime = _videoSettings.getLimitDuration() * 1000;
                            _cameraActionVideo.init(maxTime, 0, new Size(_videoSettings.getWidth(), _videoSettings.getHeight()), getFilePath(""), new CameraActionVideo.IListener() {
                                // The duration limit passed to init is reported back here as
                                // maxTimeMS.
                                @Override
                                public void onProgress(long timeMS, long maxTimeMS) {
                                    _estimateTime = (int) (maxTimeMS - timeMS);
                                }

                                // Completion reported by the action takes the same
                                // stop-and-deliver path as releasing the button.
                                @Override
                                public void onCompleteEvent(int how) {
                                    stopRecord();
                                }

                                // Resets the button so a failed recording does not leave it stuck
                                // in the pressed state.
                                @Override
                                public void completeWithError() {
                                    _btnCamera.reset();
                                }
                            });
                            return _cameraActionVideo.startRecord(_btnFlash.getFlashMode());
                        }
                    }
                } catch (Exception ex) {
                    LogWriter.e(ex);
                }
                // Reached when there is no camera, the camera is busy or an exception occurred, so
                // ButtonCamera does not mark video as running.
                return false;
            }

            @Override
            public void onStopVideo() {
                stopRecord();
            }

            // Uses the same gate as onStartVideo, so presses are refused while the camera is
            // stopped or already capturing.
            @Override
            public boolean onStartTouch() {
                CameraMy camera = _cameraPreviewer.getCamera();
                return camera != null && camera.isRunning() && !camera.isCaptured();
            }

            @Override
            public void onClickPhoto() {
                try {
                    if (_cameraActionPhoto == null) {
                        _cameraActionPhoto = new CameraActionPhoto(_cameraPreviewer);
                    }

                    // Photos go to a new .jpg in the temp directory at the configured image size.
                    _cameraActionPhoto.init(new Size(_imageSettings.getWidth(), _imageSettings.getHeight()), getFilePath(".jpg"), new CameraActionPhoto.IListener() {
                        @Override
                        public void onPhotoComplete(File data, String path) {
                            // The path and type are stored in _data only when a listener is there
                            // to receive the preview.
                            if (_listener != null) {
                                _data.setPath(path);
                                _data.setType(DataActivityPhotoVideoRecorder.TYPE_PHOTO);
                                _listener.onShowPreview(_data);
                            }
                        }

                        @Override
                        public void onError() {
                            // A failed photo only shows a toast; the button and _data are left
                            // unchanged.
                            ContextHelper.makeToast(FragmentPhotoVideoCapture.this.getContext(), ContextHelper.getString(R.string.oops_something_broke_contact_support), Toast.LENGTH_SHORT).show();
                        }
                    });
                    _cameraActionPhoto.takePhoto(_btnFlash.getFlashMode());
                } catch (Exception ex) {
                    LogWriter.e(ex);
                }
            }

            @Override
            public void onShowRecording() {
                Log.e("", "===111===");
                if (_cameraActionVideo != null) {
                    if (_cameraActionVideo.isRecording()) {
                    }
                }
            }
        });
    }

    /**
     * Maps the camera state to controls. With no camera or a stopped one, only cancel is shown. An
     * idle running camera shows capture, switch (only with more than one camera) and flash (only
     * if supported). Video capture shows only the capture button. Any other capture keeps cancel
     * visible but disabled.
     */
    private void cameraStateChanged(int event, CameraMy camera) {
        // event 1: a camera has been opened
        if (event == 1) {
            if (camera != null && _data != null) {
                // Records the facing of the newly opened camera so a switch is remembered and
                // saved.
                _data.setCamType(camera.getCameraType());
            }
        }
        if (camera == null || !camera.isCaptured()) {
            if (camera == null || !camera.isRunning()) {
                _btnCancel.setEnabled(true);
                _btnCancel.setVisibility(View.VISIBLE);
                _btnFlash.getView().setVisibility(View.GONE);
                _btnSwitchCamera.setVisibility(View.GONE);
                _btnCamera.setVisibility(View.GONE);
                hideVideoProgress();
            } else {
                _btnCancel.setEnabled(true);
                _btnCancel.setVisibility(View.VISIBLE);
                _btnCamera.setVisibility(View.VISIBLE);
                hideVideoProgress();
                if (_cameraPreviewer.getCameraCount() > 1) {
                    _btnSwitchCamera.setVisibility(View.VISIBLE);
                } else {
                    _btnSwitchCamera.setVisibility(View.GONE);
                }
                if (camera.getFlash().isSupported()) {
                    _btnFlash.getView().setVisibility(View.VISIBLE);
                } else {
                    _btnFlash.getView().setVisibility(View.GONE);
                }
            }
        } else if (camera.getCaptureSource() == CameraMy.ECaptureSource.Video) {
            _btnSwitchCamera.setVisibility(View.GONE);
            _btnFlash.getView().setVisibility(View.GONE);
            _btnCancel.setEnabled(true);
            _btnCancel.setVisibility(View.GONE);
            _btnCamera.setVisibility(View.VISIBLE);
        } else {
            hideVideoProgress();
            if (_cameraPreviewer.getCameraCount() > 1) {
                _btnSwitchCamera.setVisibility(View.VISIBLE);
            } else {
                _btnSwitchCamera.setVisibility(View.GONE);
            }
            if (camera.getFlash().isSupported()) {
                _btnFlash.getView().setVisibility(View.VISIBLE);
            } else {
                _btnFlash.getView().setVisibility(View.GONE);
            }

            _btnCancel.setEnabled(false);
            _btnCancel.setVisibility(View.VISIBLE);
            _btnCamera.setVisibility(View.VISIBLE);
        }
    }

    // region control store
    private void showVideoProgress(int estimateTime) {
        // Cancels any previous animation so two animations never resize the bar at once.
        if (_progressVideo2Animation != null) {
            _progressVideo2Animation.cancel();
            _progressVideo2Animation = null;
        }
        showProgressVideo2(View.VISIBLE);
        // Resets the bar to zero width before it grows.
        _progressVideo2.getLayoutParams().width = 0;
        _progressVideo2.requestLayout();
        _progressVideo2Animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                super.applyTransformation(interpolatedTime, t);
                // The parent width is read on every frame, e.g. a 1000 px parent at
                // interpolatedTime 0.25 gives a 250 px bar.
                int parentWidth = ((ViewGroup) _progressVideo2.getParent()).getWidth();
                _progressVideo2.getLayoutParams().width = (int) ((parentWidth * interpolatedTime));
                _progressVideo2.requestLayout();
            }
        };
        // Identity interpolation makes the bar grow at a constant rate over estimateTime ms.
        _progressVideo2Animation.setInterpolator(new Interpolator() {
            @Override
            public float getInterpolation(float input) {
                return input;
            }
        });
        _progressVideo2Animation.setDuration(estimateTime);
        _progressVideo2.startAnimation(_progressVideo2Animation);
    }

    private void hideVideoProgress() {
        if (_progressVideo2Animation != null) {
            _progressVideo2Animation.cancel();
            _progressVideo2Animation = null;
        }
        showProgressVideo2(View.GONE);
    }
    //endregion

    @Override
    public void onClick(View view) {
        // Dispatches by view id among the switch button, the preview panel and the cancel button.
        if (view.getId() == _btnSwitchCamera.getId()) {
            CameraMy camera = _cameraPreviewer.getCamera();
            if (camera != null) {
                if (camera.isRunning() && !camera.isCaptured()) {
                    // Switching is allowed only while previewing and not capturing.
                    _cameraPreviewer.switchCamera();
                }
            }
        } else if (view.getId() == _pnlVideo.getId()) {
            CameraMy camera = _cameraPreviewer.getCamera();
            if (camera != null) {
                if (camera.isRunning()) {
                    // Tapping the preview triggers autofocus using the current flash mode.
                    camera.getFocus().autoFocus(null, _btnFlash.getFlashMode());
                }
            }
        } else if (view.getId() == _btnCancel.getId()) {
            CameraMy camera = _cameraPreviewer.getCamera();
            if (camera != null) {
                // Cancel is ignored while a capture is in progress.
                if (!camera.isCaptured()) {
                    if (_listener != null) {
                        _listener.onCancel();
                    }
                }
            }
        }
    }

    /**
     * Reached from button release, action completion and onPause; the isRecording check makes a
     * call with nothing recording do nothing.
     */
    private void stopRecord() {
        if (_cameraActionVideo != null) {
            if (_cameraActionVideo.isRecording()) {
                onRecordComplete(_cameraActionVideo.stopRecord());
            }
        }
    }

    private void onRecordComplete(String path) {
        // The UI is reset even when the file turns out unusable.
        hideVideoProgress();
        _btnCamera.reset();

        File file = new File(path);
        // Only an existing, non-empty file is forwarded as a video result.
        if (file.exists() && file.length() > 0) {
            if (_listener != null) {
                _data.setPath(path);
                _data.setType(DataActivityPhotoVideoRecorder.TYPE_VIDEO);
                _listener.onShowPreview(_data);
            }
        }
    }

    private String getFilePath(String extension) {
        // The file name is the current time in ms plus the extension; video passes an empty
        // extension.
        File file = new File(PathHelper.getTempDirPath(), String.valueOf(System.currentTimeMillis()) + extension);
        return file.toString();
    }

    // region Life Cycle of fragment View
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stored under the key that onViewCreated reads back.
        super.onSaveInstanceState(outState);

        if (_data != null) {
            outState.putString("Data", DataActivityPhotoVideoRecorder.toJSON(_data));
        }
    }

    @Override
    public void onResume() {
        // Resumes the preview whenever the fragment resumes.
        super.onResume();
        LogUtils.d("VedioRecoder", "CaptureResume");
        _cameraPreviewer.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.d("VedioRecoder", "CapturePause");

        // Stops and delivers any recording before the previewer is paused.
        stopRecord();
        _cameraPreviewer.onPause();
    }
    // endregion

    private void showProgressVideo2(final int visibility) {
        // The new visibility is stored at once but applied 50 ms later, and the runnable reads the
        // field when it runs. If visibility changes twice within 50 ms, both posts therefore apply
        // the latest value.
        if (_progressVisibility != visibility) {
            _progressVisibility = visibility;
            _progressVideo2.postDelayed(new Runnable() {
                @Override
                public void run() {
                    _progressVideo2.setVisibility(_progressVisibility);
                    _progressVideo2.invalidate();
                }
            }, 50);
        }
    }
}
