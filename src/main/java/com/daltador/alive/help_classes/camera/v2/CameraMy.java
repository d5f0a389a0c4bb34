/*
 * Wraps one opened android.hardware.Camera together with its id and facing. Inner helpers (Flash,
 * Focus, PictureFormat, Photo, Video) reach that same camera through the enclosing instance. Two
 * states are tracked and reported to the listener only when they change: whether the preview is
 * running, and which capture (None, Photo or Video) owns the camera. Capture code checks isRunning
 * and isCaptured, claims ownership with markCaptured, and releases it by marking None. Parameter
 * helpers edit a Parameters object and return whether they changed it. Nothing takes effect until
 * the caller passes that object to setParameters.
 */
package com.daltador.alive.help_classes.camera.v2;

import android.hardware.Camera;
import android.hardware.Camera.CameraInfo;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.Size;
import android.media.MediaRecorder;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.daltador.alive.help_classes.LogWriter;

import java.util.List;

public class CameraMy
{
	private final Camera _camera;
	private final int _cameraId;
	private final int _cameraType;
	private final Flash _flash;
	private final Focus _focus;
	private final PictureFormat _pictureFormat;
	private final Photo _photo;
	private final Video _video;
	private final Surface _surface;
	private IListener _listener;
	private ECaptureSource _captureSource;
	private boolean _isRunning;
	private int _displayOrientation;

	public CameraMy(Camera camera, int cameraId, int cameraType, Surface surface)
	{
		_camera = camera;
		_surface = surface;
		_cameraId = cameraId;
		_cameraType = cameraType;
		_flash = new Flash();
		_focus = new Focus();
		_pictureFormat = new PictureFormat();
		_photo = new Photo();
		_video = new Video();
		_captureSource = ECaptureSource.None;
	}

	public void setListener(IListener listener)
	{
		_listener = listener;
	}

	public Flash getFlash()
	{
		return _flash;
	}

	public Focus getFocus()
	{
		return _focus;
	}

	public PictureFormat getPictureFormat()
	{
		return _pictureFormat;
	}

	public Photo getPhoto()
	{
		return _photo;
	}

	public Video getVideo()
	{
		return _video;
	}

	/**
	 * Fills a new CameraInfo on each call through the static Camera.getCameraInfo.
	 */
	public CameraInfo getCameraInfo()
	{
		CameraInfo cameraInfo = new CameraInfo();
		Camera.getCameraInfo(_cameraId, cameraInfo);
		return cameraInfo;
	}

	public Parameters getParameters()
	{
		return _camera.getParameters();
	}

	public void setParameters(Parameters parameters)
	{
		// Camera.setParameters throws on values the device rejects. Here that is only logged, so
		// callers cannot tell whether the settings were applied.
		try
		{
			_camera.setParameters(parameters);
		}
		catch (Exception ex)
		{
			LogWriter.e(ex);
		}
	}

	public void setDisplayOrientation(int rotation)
	{
		// Camera has no getter for display orientation, so the value is kept here for
		// getDisplayOrientation.
		_displayOrientation = rotation;
		_camera.setDisplayOrientation(rotation);
	}

	public int getDisplayOrientation()
	{
		return _displayOrientation;
	}

	public boolean isFacingFront()
	{
		return _cameraType == CameraInfo.CAMERA_FACING_FRONT;
	}

	public int getCameraType()
	{
		return _cameraType;
	}

	int getDisplayOrientationForVideo()
	{
		int result = getDisplayOrientation();
		// For a front-facing camera, 90 and 270 are swapped while 0 and 180 pass through
		// unchanged. For example, a display orientation of 90 yields 270.
		if (isFacingFront())
		{
			if (result == 90)
				result = 270;
			else if (result == 270)
				result = 90;
		}
		return result;
	}

	int getDisplayOrientationForPhoto()
	{
		int result = getDisplayOrientation();
		// Same mapping as the video variant: front-facing swaps 90 and 270.
		if (isFacingFront())
		{
			if (result == 90)
				result = 270;
			else if (result == 270)
				result = 90;
		}
		return result;
	}

	public void startPreview(SurfaceHolder holder) throws Exception
	{
		// The display must be attached before startPreview. Because setRunning comes last,
		// isRunning turns true only if both calls succeed.
		_camera.setPreviewDisplay(holder);
		_camera.startPreview();
		setRunning(true);
	}

	public boolean isCaptured()
	{
		return _captureSource != ECaptureSource.None;
	}

	public ECaptureSource getCaptureSource()
	{
		return _captureSource;
	}

	public void markCaptured(ECaptureSource captureSource)
	{
		// Notifies only on a real change. For example, None to Photo fires onCapture, while a
		// repeated Photo does not.
		if (_captureSource != captureSource)
		{
			_captureSource = captureSource;
			if (_listener != null)
				_listener.onCapture(captureSource);
		}
	}

	public boolean isRunning()
	{
		return _isRunning;
	}

	private void setRunning(boolean value)
	{
		if (_isRunning != value)
		{
			_isRunning = value;
			if (_listener != null)
				_listener.onRunning(value);
		}
	}

	public void stopPreview()
	{
		setRunning(false);
		_camera.stopPreview();
	}

	public void release()
	{
		// After release the underlying Camera cannot be used, so this wrapper must be discarded.
		stopPreview();
		_camera.release();
	}

	public void lock()
	{
		_camera.lock();
	}

	public void unlock()
	{
		_camera.unlock();
	}

	public enum ECaptureSource
	{
		None, Photo, Video
	}

	public class Video
	{
		public MediaRecorder createRecorder()
		{
			// Each call returns a new recorder bound to this camera, and the caller owns it and
			// must release it.
			MediaRecorder res = new MediaRecorder();
			res.setCamera(_camera);
			return res;
		}
	}

	public class Photo
	{
		public void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg)
		{
			_camera.takePicture(shutter, raw, jpeg);
		}
	}

	public class PictureFormat
	{
		boolean updatePictureFormat(Parameters parameters, int format)
		{
			// Returns false without touching parameters when the format is already set or not
			// supported.
			if (parameters.getPictureFormat() == format)
				return false;
			if (!parameters.getSupportedPictureFormats().contains(format))
				return false;
			parameters.setPictureFormat(format);
			return true;
		}

		void updatePictureSize(Parameters parameters, int maxWidth, int maxHeight)
		{
			// Keeps the current size when both sides are at least 500. Otherwise it takes the
			// first supported size that fits the limits and replaces it only with one that is
			// strictly larger on both sides. For example, with a 1920x1080 limit and the list
			// 640x480, 1920x1080, 1280x720, it picks 640x480, then 1920x1080, and 1280x720 does
			// not replace that. If nothing fits, the size is left as it was.
			Size curPictureSize = parameters.getPictureSize();
			if (curPictureSize != null && curPictureSize.width >= 500 && curPictureSize.height >= 500)
				return;
			Integer bestWidth = null, bestHeight = null;
			for (Size sz : parameters.getSupportedPictureSizes())
				if (sz.height <= maxHeight && sz.width <= maxWidth)
				{
					if (bestWidth == null || bestWidth < sz.width && bestHeight < sz.height)
					{
						bestWidth = sz.width;
						bestHeight = sz.height;
					}
				}
			if (bestWidth != null && (curPictureSize == null || bestWidth != curPictureSize.width || bestHeight != curPictureSize.height))
			{
				parameters.setPictureSize(bestWidth, bestHeight);
			}
		}
	}

	public interface IListener
	{
		void onCapture(ECaptureSource source);

		void onRunning(boolean isRunning);
	}

	public class Focus
	{
		boolean updateFocusMode(Parameters parameters, String focusMode)
		{
			// A null current mode counts as unchangeable. Unsupported modes are skipped, so the
			// method returns false without touching parameters.
			String currentMode = parameters.getFocusMode();
			if (currentMode == null || currentMode.equals(focusMode))
				return false;
			List<String> supportedFocusModes = parameters.getSupportedFocusModes();
			if (supportedFocusModes == null || supportedFocusModes.isEmpty() || !supportedFocusModes.contains(focusMode))
				return false;
			parameters.setFocusMode(focusMode);
			return true;
		}

		public void autoFocus(Camera.AutoFocusCallback callback, int flashMode)
		{
			// When no capture owns the camera, flash and auto focus are set for this focus pass.
			// During a capture, the capture's own settings are left alone, but autoFocus still
			// runs.
			if (!isCaptured())
			{
				Parameters params = getParameters();
				getFlash().updateFlashModeAutoFocus(params, flashMode);
				getFocus().updateFocusMode(params, Parameters.FOCUS_MODE_AUTO);
				setParameters(params);
			}
			_camera.autoFocus(callback);
		}
	}

	public class Flash
	{
		public static final int SourceVideo = 0;
		public static final int SourcePhoto = 1;
		public static final int SourceAutoFocus = 2;

		public static final int ModeOff = 0;
		public static final int ModeOn = 1;
		public static final int ModeAuto = 2;

		/**
		 * Left null until the first isSupported call, then cached for the life of this camera.
		 */
		private Boolean _isSupported;

		boolean updateFlashModeVideo(Parameters parameters, int flashMode)
		{
			return updateFlashMode(parameters, flashMode, SourceVideo);
		}

		boolean updateFlashModePhoto(Parameters parameters, int flashMode)
		{
			return updateFlashMode(parameters, flashMode, SourcePhoto);
		}

		boolean updateFlashModeAutoFocus(Parameters parameters, int flashMode)
		{
			return updateFlashMode(parameters, flashMode, SourceAutoFocus);
		}

		boolean updateFlashMode(Parameters parameters, int flashMode, int usage)
		{
			// Returns false when the mode has no mapping for this usage, when the current mode is
			// null or already equal, or when the device does not list the mode.
			String baseMode = getFlashMode(flashMode, usage);
			if (TextUtils.isEmpty(baseMode))
				return false;
			String currentMode = parameters.getFlashMode();
			if (currentMode == null || currentMode.equals(baseMode))
				return false;
			List<String> supportedFlashModes = parameters.getSupportedFlashModes();
			if (supportedFlashModes == null || supportedFlashModes.isEmpty() || !supportedFlashModes.contains(baseMode))
				return false;
			parameters.setFlashMode(baseMode);
			return true;
		}

		String getFlashMode(int baseMode, int usage)
		{
			// Off and Auto map to the same string for every usage. On maps to flash-on for photo
			// and autofocus, and to torch for video so the light stays lit while recording. Any
			// other combination gives null.
			switch (baseMode)
			{
			case ModeOff:
				return Parameters.FLASH_MODE_OFF;
			case ModeAuto:
				return Parameters.FLASH_MODE_AUTO;
			case ModeOn:
				if (usage == SourcePhoto || usage == SourceAutoFocus)
					return Parameters.FLASH_MODE_ON;
				if (usage == SourceVideo)
					return Parameters.FLASH_MODE_TORCH;
				return null;
			default:
				return null;
			}
		}

		public boolean isSupported()
		{
			if (_isSupported == null)
			{
				List<String> supportedFlashModes = _camera.getParameters().getSupportedFlashModes();
				// a single mode (usually "off") means there is no usable flash
				_isSupported = supportedFlashModes != null && !supportedFlashModes.isEmpty()
						&& supportedFlashModes.size() > 1;
			}
			return _isSupported;
		}
	}
}
