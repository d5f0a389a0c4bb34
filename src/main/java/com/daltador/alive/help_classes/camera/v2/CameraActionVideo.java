/*
 * Records video from the previewer's camera with MediaRecorder, within a maximum duration and file
 * size. While recording, it posts progress ticks on the main looper and forwards limit and error
 * events to a listener. startRecord claims the camera for Video, sets flash and continuous-video
 * focus, and unlocks the camera so the recorder can use it. It then prepares and starts the
 * recorder. stopRecord stops the recorder and, whatever the outcome, releases it, relocks the
 * camera, resets flash and focus, drops the claim and clears the path. init must therefore run
 * again before each new recording.
 */
package com.daltador.alive.help_classes.camera.v2;

import android.hardware.Camera.Parameters;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.Size;

import java.io.File;

public class CameraActionVideo
{
	private final CameraPreviewer _previewer;

	private MediaRecorder _mediaRecorder;
	private String _filePath;
	private CameraMy _camera;
	private boolean _isRecording;
	private int _cameraOrientation;
	private int _maxDuration, _maxFileSize;
	private Size _resolution;
	private IListener _listener;

	private long _startRecordTime;
	private Handler _handler = new Handler(Looper.getMainLooper());
	/**
	 * Runs every 33 ms while recording, passing the milliseconds elapsed since start and the
	 * maximum duration. It removes any queued copy before posting itself again, so at most one
	 * tick is pending.
	 */
	private Runnable _runnable = new Runnable()
	{
		@Override
		public void run()
		{
			stopTickTime();
			if (_listener != null)
				_listener.onProgress(System.currentTimeMillis() - _startRecordTime, _maxDuration);
			if (_isRecording)
				startTickTime();
		}
	};

	public CameraActionVideo(CameraPreviewer previewer)
	{
		_previewer = previewer;
	}

	public void init(int maxDurationMs, int maxFileSise, Size resolution, String filePath, IListener listener)
	{
		_maxDuration = maxDurationMs;
		_maxFileSize = maxFileSise;
		_resolution = resolution;
		_filePath = filePath;
		_listener = listener;
	}

	public boolean startRecord(int flashMode)
	{
		if (_isRecording)
			return false;

		_camera = _previewer.getCamera();
		if (_camera == null || !_camera.isRunning() || _camera.isCaptured())
			return false;

		_camera.markCaptured(CameraMy.ECaptureSource.Video);
		_cameraOrientation = _camera.getDisplayOrientationForVideo();
		Parameters parameters = _camera.getParameters();
		_camera.getFlash().updateFlashModeVideo(parameters, flashMode);
		_camera.getFocus().updateFocusMode(parameters, Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
		_camera.setParameters(parameters);

		// MediaRecorder can use the camera only while it is unlocked. Any later failure goes
		// through releaseRecorder, which locks it again and drops the Video claim.
		_camera.unlock();
		if (!prepareRecorder())
			return false;

		try
		{
			_mediaRecorder.start();
			// The clock starts only after start() succeeds. _isRecording is set last, so if start
			// throws the object stays idle, with the recorder released and the camera freed.
			_startRecordTime = System.currentTimeMillis();
			startTickTime();
			_isRecording = true;
			return true;
		}
		catch (Exception ex)
		{
			LogWriter.e(ex);
			releaseRecorder();
		}
		return false;
	}

	public boolean isRecording()
	{
		return _isRecording;
	}

	/**
	 * Returns the path when stop succeeds. It returns "" when not recording, or when stop throws,
	 * for example on a stop with no recorded data; in that case the file is deleted. The finally
	 * block runs after the return value is taken, so nulling _filePath does not change the path
	 * returned.
	 */
	public String stopRecord()
	{
		if (_isRecording)
			try
			{
				if (_mediaRecorder != null)
					_mediaRecorder.stop();
				return _filePath;
			}
			catch (RuntimeException ex)
			{
				if (!TextUtils.isEmpty(_filePath))
				{
					File tmpFile = new File(_filePath);
					if (tmpFile != null && tmpFile.exists())
						tmpFile.delete();
				}
				LogWriter.e(ex);
			}
			finally
			{
				stopTickTime();
				releaseRecorder();
				_isRecording = false;
				_filePath = null;
			}
		return "";
	}

	private void startTickTime()
	{
		_handler.postDelayed(_runnable, 33);
	}

	private void stopTickTime()
	{
		_handler.removeCallbacks(_runnable);
	}

	private boolean prepareRecorder()
	{
		try
		{
			File file = new File(_filePath);
			if (file.exists())
				file.delete();
			file.createNewFile();

			// Calls follow MediaRecorder's required order: sources first, then the profile, then
			// the output file and limits, and prepare last.
			_mediaRecorder = _camera.getVideo().createRecorder();
			_mediaRecorder.setOnInfoListener(new MediaRecorder.OnInfoListener()
			{
				@Override
				public void onInfo(MediaRecorder mediaRecorder, int what, int extra)
				{
					// Only forwards events. The recorder is not stopped here, and _isRecording
					// stays true until stopRecord runs.
					switch (what)
					{
					default:
						break;
					case MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED:
					case MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED:
						if (_listener != null)
							_listener.onCompleteEvent(what);
						break;
					case MediaRecorder.MEDIA_RECORDER_INFO_UNKNOWN:
						if (_listener != null)
							_listener.completeWithError();
						break;
					}
				}
			});
			_mediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
			_mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
			_mediaRecorder.setProfile(CamcorderProfile.get(calculateQuality()));
			_mediaRecorder.setOutputFile(_filePath);
			_mediaRecorder.setMaxDuration(_maxDuration);
			_mediaRecorder.setMaxFileSize(_maxFileSize);
			_mediaRecorder.setOrientationHint(_cameraOrientation);
			_mediaRecorder.prepare();
			return true;
		}
		catch (Exception ex)
		{
			// releaseRecorder also relocks and frees the camera, so a failed prepare leaves the
			// camera available again.
			LogWriter.e(ex);
			releaseRecorder();
			File tmpFile = new File(_filePath);
			if (tmpFile != null && tmpFile.exists())
				tmpFile.delete();
			return false;
		}
	}

	private void releaseRecorder()
	{
		if (_mediaRecorder != null)
		{
			_mediaRecorder.reset();
			_mediaRecorder.release();
			_mediaRecorder = null;
		}
		freeCamera();
	}

	private void freeCamera()
	{
		if (_camera != null)
		{
			_camera.lock();
			Parameters parameters = _camera.getParameters();
			_camera.getFlash().updateFlashModeVideo(parameters, CameraMy.Flash.ModeOff);
			_camera.getFocus().updateFocusMode(parameters, Parameters.FOCUS_MODE_AUTO);
			_camera.setParameters(parameters);
			_camera.markCaptured(CameraMy.ECaptureSource.None);
			_camera = null;
		}
	}

	/**
	 * Uses only the height. For example, 1920x1080 gives 1080P, 1280x720 gives 720P, and anything
	 * below 720 falls back to 480P.
	 */
	private int calculateQuality()
	{
		if (_resolution.height() >= 2160)
			return CamcorderProfile.QUALITY_2160P;
		if (_resolution.height() >= 1080)
			return CamcorderProfile.QUALITY_1080P;
		if (_resolution.height() >= 720)
			return CamcorderProfile.QUALITY_720P;
		return CamcorderProfile.QUALITY_480P;
	}

	public interface IListener
	{
		void onCompleteEvent(int reason);

		void completeWithError();

		void onProgress(long timePassed, long timeMax);
	}
}
