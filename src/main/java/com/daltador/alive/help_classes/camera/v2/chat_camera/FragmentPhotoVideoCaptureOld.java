/*
 * Runs a camera capture screen that takes photos and time-limited videos. The host activity
 * supplies the shared recorder data, image and video settings, and the listener. A CameraPreviewer
 * draws into the video panel, and its state changes decide which buttons are shown. A
 * ButtonCamera's callbacks take a photo or start and stop recording, each into a new temp file
 * whose path goes out through IListener. The chosen camera type and flash mode are written back
 * into the shared data. updateView only acts after the view is built and while resumed, and
 * onPause stops any recording before pausing the previewer.
 */
package com.daltador.alive.help_classes.camera.v2.chat_camera;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.daltador.alive.R;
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

@Deprecated
public class FragmentPhotoVideoCaptureOld extends FragmentTabsBase implements View.OnClickListener
{
	/**
	 * Shared with the host activity: updateView reads the camera type and flash mode from it, and
	 * cameraStateChanged and the flash button write them back.
	 */
	private DataActivityPhotoVideoRecorder _data;
	
	private View _progressVideo2;
	/**
	 * Last visibility requested for the progress bar; showProgressVideo2 compares against it to
	 * skip repeats, and its delayed runnable reads it when it runs, so the latest request wins.
	 */
	private int _progressVisibility;
	
	private CameraPreviewer _cameraPreviewer;
	private FrameLayout _pnlVideo;
	private ButtonCamera _btnCamera;
	private ButtonFlash _btnFlash;
	private ButtonImage _btnSwitchCamera;
	private ButtonImage _btnCancel;
	
	private IListener _listener;
	private IImageSettings _imageSettings;
	private IVideoSettings _videoSettings;
	/**
	 * True only between onResume and onPause; updateView does nothing while it is false.
	 */
	private boolean _isShow;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.fragment_photovideocapture, null);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The cast requires the host to be an ActivityPhotoVideoRecorderOld; any other activity
		// throws ClassCastException here.
		ActivityPhotoVideoRecorderOld activity = ((ActivityPhotoVideoRecorderOld)getActivity());
		_data = activity.getData();
		
		_listener = activity.getListenerPhotoVideoCapture();
		_videoSettings = activity.getVideoSettings();
		_imageSettings = activity.getImageSettings();

		// Order matters: views must be found before initControls attaches listeners and creates
		// the previewer, and updateView needs that previewer.
		loadControls(view);
		initControls();
		// _isShow is still false here, so this returns at once; the effective refresh happens in
		// onResume.
		updateView();
	}

	private void updateView() {
		// A null _btnCancel means loadControls has not run yet.
		if (_data == null || _btnCancel == null || !_isShow) return;

		_btnFlash.setFlashMode(_data.getFlashMode());
		if (_cameraPreviewer.hasCamera())
		{
			int type = _data.getCamType();
			// A stored type the device lacks is replaced by whatever camera the previewer reports,
			// and that type is saved back so later calls agree.
			if (!_cameraPreviewer.hasCameraType(type))
			{
				type = _cameraPreviewer.getExistedCamera();
				_data.setCamType(type);
			}
			
			// 1 - front camera, 0 - back camera
			if (type == 1)
			{
				_cameraPreviewer.showFacingFront();
			}
			else if (type == 0)
			{
				_cameraPreviewer.showFacingBack();
			}
			else 
			{
				// Any type other than 0 or 1 is treated as no usable camera.
				if (_listener != null) _listener.cantFindCamera();
			}
		}
		else 
		{
			if (_listener != null) _listener.cantFindCamera();
		}
	}

	private void loadControls(View view) {
		_progressVideo2 = view.findViewById(R.id.progressVideo2);
		_pnlVideo = (FrameLayout) view.findViewById(R.id.pnlVideo);
		_btnCamera = (ButtonCamera) view.findViewById(R.id.btnCamera);
		_btnFlash = new ButtonFlash((ButtonImage) view.findViewById(R.id.btnFlash));
		_btnSwitchCamera = (ButtonImage) view.findViewById(R.id.btnSwitchCamera);
		_btnCancel = (ButtonImage) view.findViewById(R.id.btnCancel);
	}

	private void initControls() {

		// Seeds the cached visibility with the layout's initial value, so a first request for that
		// same value is skipped.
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
			public void onChanged(int state, CameraMy camera) {
				cameraStateChanged(state, camera);
			}
		});

		_btnCamera.setListener(new ButtonCamera.IListener() {

			// Remaining recording time in milliseconds, set by onProgress and used by
			// onShowRecording as the progress animation length.
			int _estimateTime;

			@Override
			public boolean onStartVideo() {
				try {
					CameraMy camera = _cameraPreviewer.getCamera();
					// Recording starts only on a running preview that is not already capturing;
					// otherwise false is returned.
					if (camera != null && camera.isRunning() && !camera.isCaptured()) {
						// Created once and reused; init is run again on every start with fresh
						// settings and a new file path.
						if (_cameraActionVideo == null) _cameraActionVideo = new CameraActionVideo(_cameraPreviewer);
						
						// The duration limit is multiplied by 1000, so a limit of 15 becomes
						// 15000; the file name is the current time in milliseconds with no
						// extension.
						_cameraActionVideo.init((_videoSettings.getLimitDuration() * 1000), 0, new Size(_videoSettings.getWidth(), _videoSettings.getHeight()), getFilePath(""), new CameraActionVideo.IListener() {

							@Override
							public void onProgress(long milliSec, long maxMilliSec) {
								// For example maxMilliSec 15000 and milliSec 4000 leave 11000 ms.
								_estimateTime = (int) (maxMilliSec - milliSec);
							}

							@Override
							public void onCompleteEvent(int reason) {
								// Completion for any reason goes through the same stop path as a
								// user stop, so the file is reported the same way.
								stopRecord();
							}

							@Override
							public void completeWithError() {
								_btnCamera.reset();
							}
						});

						return _cameraActionVideo.startRecord(_btnFlash.getFlashMode());
					}
				} catch (Exception e) {
					LogWriter.e(e);
				}
				return false;
			}

			@Override
			public void onStopVideo() {
				stopRecord();
			}

			@Override
			public boolean onStartTouch() {
				CameraMy camera = _cameraPreviewer.getCamera();
				// A touch is accepted only under the same running, not-capturing condition as
				// starting a video.
				if (camera != null && camera.isRunning() && !camera.isCaptured()) {
					return true;
				}
				return false;
			}

			@Override
			public void onClickPhoto() {
				try {
					if (_cameraActionPhoto == null) {
						_cameraActionPhoto = new CameraActionPhoto(_cameraPreviewer);
					}

					_cameraActionPhoto.init(new Size(_imageSettings.getWidth(), _imageSettings.getHeight()), getFilePath(""), new CameraActionPhoto.IListener() {
						@Override
						public void onPhotoComplete(File file, String filePath) {
							if (_listener != null) {
								_listener.onPhotoComplete(filePath);
							}
						}

						@Override
						public void onError() {
							// A photo failure is shown only as a toast; the listener is not told.
							ContextHelper.makeToast(getContext(), ContextHelper.getString(R.string.oops_something_broke_contact_support), Toast.LENGTH_SHORT).show();
						}
					});

					_cameraActionPhoto.takePhoto(_btnFlash.getFlashMode());
				} catch (Exception e) {
					LogWriter.e(e);
				}
			}

			@Override
			public void onShowRecording() {
				// Restarts the bar using the remaining time last reported by onProgress, and only
				// while a recording is active.
				if (_cameraActionVideo != null && _cameraActionVideo.isRecording()) showVideoProgress(_estimateTime);
			}

		});
	}
	
	/**
	 * Sets button visibility for three cases: a capture in progress (video or photo), a running
	 * preview, or no running camera.
	 */
	private void cameraStateChanged(int state, CameraMy camera) {
		
		// State 1 stores the active camera's type in the shared data.
		if (state == 1 && camera != null && _data != null)
		{
			_data.setCamType(camera.getCameraType());
		}
		
		if (camera != null && camera.isCaptured()) {

			if (camera.getCaptureSource() == CameraMy.ECaptureSource.Video) {
				// During video capture the switch, flash and cancel buttons are hidden so
				// recording cannot be interrupted from them.
				_btnSwitchCamera.setVisibility(View.GONE);
				_btnFlash.getView().setVisibility(View.GONE);
				_btnCancel.setEnabled(true);
				_btnCancel.setVisibility(View.GONE);
			} else {
				// During photo capture the controls stay visible but cancel is disabled.
				hideVideoProgress();
				// Switching is offered only when the device reports more than one camera.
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
			}
			
			_btnCamera.setVisibility(View.VISIBLE);
		} else if (camera != null && camera.isRunning()) {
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
		} else {
			// With no running camera only cancel stays visible, so the user can still leave the
			// screen.
			_btnCancel.setEnabled(true);
			_btnCancel.setVisibility(View.VISIBLE);
			_btnFlash.getView().setVisibility(View.GONE);
			_btnSwitchCamera.setVisibility(View.GONE);
			_btnCamera.setVisibility(View.GONE);
			hideVideoProgress();
		}
	}
	
	private Animation _progressVideo2Animation;
	/**
	 * Restarts the bar at zero width and grows it linearly to the parent's width over
	 * estimateTimeMs; with 11000 ms left it covers half the parent after 5500 ms.
	 */
	private void showVideoProgress(int estimateTimeMs) {
		// Any earlier animation is cancelled first so two never fight over the width.
		if (_progressVideo2Animation != null) {
			_progressVideo2Animation.cancel();
			_progressVideo2Animation = null;
		}

		showProgressVideo2(View.VISIBLE);
		_progressVideo2.getLayoutParams().width = 0;
		_progressVideo2.requestLayout();
		_progressVideo2Animation = new Animation() {
			@Override
			protected void applyTransformation(float interpolatedTime, Transformation t) {
				super.applyTransformation(interpolatedTime, t);

				// The parent width is read on every frame, so a resized parent is followed.
				final int parentWidth = ((View) _progressVideo2.getParent()).getWidth();
				_progressVideo2.getLayoutParams().width = (int) (parentWidth * interpolatedTime);
				_progressVideo2.requestLayout();
			}
		};

		// The identity interpolator keeps the growth linear in time.
		_progressVideo2Animation.setInterpolator(new Interpolator() {

			@Override
			public float getInterpolation(float input) {
				return input;
			}
		});
		_progressVideo2Animation.setDuration(estimateTimeMs);
		_progressVideo2.startAnimation(_progressVideo2Animation);
	}

	/**
	 * Cancels the width animation before hiding, so no frame resizes the bar after it is gone.
	 */
	private void hideVideoProgress() {
		if (_progressVideo2Animation != null) {
			_progressVideo2Animation.cancel();
			_progressVideo2Animation = null;
		}

		showProgressVideo2(View.GONE);
	}
	
	@Override
	public void onClick(View v) {
		
		if (v.getId() == _btnSwitchCamera.getId())
		{
			CameraMy camera = _cameraPreviewer.getCamera();
			// Switching is refused while capturing or when the preview is not running.
			if (camera != null && camera.isRunning() && !camera.isCaptured()) {
				_cameraPreviewer.switchCamera();
			}
		}
		else if (v.getId() == _pnlVideo.getId())
		{
			CameraMy camera = _cameraPreviewer.getCamera();
			if (camera != null && camera.isRunning()) {
				// Tapping the preview panel triggers autofocus with the current flash mode.
				camera.getFocus().autoFocus(null, _btnFlash.getFlashMode());
			}
		}
		else if (v.getId() == _btnCancel.getId())
		{
			CameraMy camera = _cameraPreviewer.getCamera();
			// Cancel is ignored while a capture is in progress.
			if (camera != null && !camera.isCaptured()){
				if (_listener != null)
					_listener.onCancel();
			}
		}
		
	}
	
	
	// if video is recording 
	private CameraActionPhoto _cameraActionPhoto;
	private CameraActionVideo _cameraActionVideo;
	/**
	 * Does nothing unless a recording is active, so the button, the completion callback and
	 * onPause can all call it.
	 */
	private void stopRecord()
	{
		if (_cameraActionVideo != null && _cameraActionVideo.isRecording())
		{
			// we must get complete path
			String path = _cameraActionVideo.stopRecord();
			onRecordComplete(path);
		}
	}
	
	/**
	 * The UI is reset first; the path is reported only if the file exists and is non-empty, so a
	 * missing or empty file is dropped without notice.
	 */
	private void onRecordComplete(String path) {

		hideVideoProgress();
		_btnCamera.reset();
		
		File file = new File(path);
		if (file.exists() && file.length() > 0) {
			if (_listener != null) {
				_listener.onVideoComplete(path);
			}
		}
	}

	/**
	 * Names the file after the current time in milliseconds plus ext inside the temp directory;
	 * the callers here pass an empty ext.
	 */
	private String getFilePath(String ext) {
		return new File(PathHelper.getTempDirPath(), String.valueOf(System.currentTimeMillis()) + ext).toString();
	}

	@Override
	public void onResume() {
		super.onResume();

		_isShow = true;
		updateView();
		_cameraPreviewer.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		
		_isShow = false;
		// Recording is stopped before the previewer pauses, so an active recording still reaches
		// onRecordComplete.
		stopRecord();
		_cameraPreviewer.onPause();
	}
	
	/**
	 * Wraps the flash ButtonImage, keeps the mode as 0, 1 or 2 with a matching skin, and on each
	 * click advances the mode and stores it in _data.
	 */
	private class ButtonFlash
	{
		private ButtonImage _btnFlash;
		private int _flashMode;

		private ButtonFlash(ButtonImage btnFlash) {
			_btnFlash = btnFlash;
			btnFlash.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					switchFlashMode();
					if (_data != null)
					{
						_data.setFlashMode(_flashMode);
					}
				}
			});
			
			// Starts off (0); updateView later applies the mode stored in _data.
			setFlashMode(0);
		}

		private View getView() {
			return _btnFlash;
		}

		// cycles off (0) -> on (1) -> auto (2) -> off
		private void switchFlashMode() {

			if (_flashMode == 0) {
				setFlashMode(1);
			} else if (_flashMode == 1) {
				setFlashMode(2);
			} else if (_flashMode == 2) {
				setFlashMode(0);
			}
		}

		/**
		 * Values other than 0, 1 and 2 are ignored, leaving both the mode and the skin unchanged.
		 */
		private void setFlashMode(int flashMode) {
			switch (flashMode) {
			case 0: {
				_btnFlash.setSkins(R.drawable.ic_flash_off_nor, R.drawable.ic_flash_off_per);
				_flashMode = flashMode;
				break;
			}
			case 2: {
				_btnFlash.setSkins(R.drawable.ic_flash_automatic_nor, R.drawable.ic_flash_automatic_pre);
				_flashMode = flashMode;
				break;
			}
			case 1: {
				_btnFlash.setSkins(R.drawable.ic_flash_on_nor, R.drawable.ic_flash_on_pre);
				_flashMode = flashMode;
				break;
			}
			}
		}

		private int getFlashMode() {
			return _flashMode;
		}
	}

	/**
	 * Only a real change is applied, 50 ms later on the view's queue.
	 */
	private void showProgressVideo2(int visibility) {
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
	
	/**
	 * Implemented by the host to receive the saved photo or video path, a cancel, or the report
	 * that no camera was found.
	 */
	public interface IListener
	{
		void cantFindCamera();
		
		void onCancel();
		void onPhotoComplete(String path);
		void onVideoComplete(String path);
	}
}
