/*
 * Captures one JPEG still from the previewer's current camera, then downsamples it, rotates it and
 * writes it to a file, reporting the outcome through a listener. init must run before takePhoto,
 * because it supplies the target resolution, the file path and the listener. takePhoto claims the
 * camera for Photo and sets flash, auto focus, JPEG format and picture size before it fires
 * takePicture. The JPEG callback drops the claim, restarts the preview and passes the bytes to
 * savePhoto. Until that callback runs, both _isRecording and the camera's capture source block a
 * second capture.
 */
package com.daltador.alive.help_classes.camera.v2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;

import com.daltador.alive.common.data.GlobalDef;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.Size;

import java.io.File;
import java.io.FileOutputStream;

public class CameraActionPhoto
{
	private final CameraPreviewer _previewer;

	private Size _resolution;
	private String _filePath;
	private CameraMy _camera;
	private int _cameraOrientation;
	private boolean _isRecording;
	private IListener _listener;

	public CameraActionPhoto(CameraPreviewer previewer)
	{
		_previewer = previewer;
	}

	public void init(Size resolution, String filePath, IListener listener)
	{
		_resolution = resolution;
		_filePath = filePath;
		_listener = listener;
	}

	/**
	 * Refuses to start while a photo is pending, when the previewer has no camera, or when the
	 * camera is not running or another capture already owns it.
	 */
	public boolean takePhoto(int flashMode)
	{
		if (_isRecording)
			return false;

		_camera = _previewer.getCamera();
		if (_camera == null || !_camera.isRunning() || _camera.isCaptured())
			return false;

		_camera.markCaptured(CameraMy.ECaptureSource.Photo);
		_isRecording = true;
		_cameraOrientation = _camera.getDisplayOrientationForPhoto();
		Parameters parameters = _camera.getParameters();
		_camera.getFlash().updateFlashModePhoto(parameters, flashMode);
		_camera.getFocus().updateFocusMode(parameters, Parameters.FOCUS_MODE_AUTO);
		_camera.getPictureFormat().updatePictureFormat(parameters, ImageFormat.JPEG);
		_camera.getPictureFormat().updatePictureSize(parameters, _resolution.width(), _resolution.height());
		_camera.setParameters(parameters);
		_camera.getPhoto().takePicture(
				new Camera.ShutterCallback()
				{
					@Override
					public void onShutter()
					{
					}
				}, null,
				new Camera.PictureCallback()
				{
					@Override
					public void onPictureTaken(byte[] data, Camera camera)
					{
						// The flag and the claim are cleared before saving, so a later decode or
						// file error cannot leave the camera owned by Photo.
						// android.hardware.Camera stops the preview after takePicture, so the
						// preview is restarted ahead of the slower decode and write.
						_isRecording = false;
						_camera.markCaptured(CameraMy.ECaptureSource.None);
						_camera = null;
						_previewer.restartPreview();
						savePhoto(data);
					}
				});
		// the result arrives asynchronously through the listener
		return false;
	}

	private void savePhoto(byte[] content)
	{
		try
		{
			BitmapFactory.Options options = new BitmapFactory.Options();
			// This first pass reads only the image bounds, so the sample size is chosen without
			// allocating the full bitmap.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeByteArray(content, 0, content.length, options);
			options.inSampleSize = calculateInSampleSize(options, _resolution.width(), _resolution.height());
			options.inJustDecodeBounds = false;
			Bitmap bmp = BitmapFactory.decodeByteArray(content, 0, content.length, options);
			// rotate recycles the decoded bitmap and returns a new one.
			if (_cameraOrientation != 0)
				bmp = rotate(bmp, _cameraOrientation, true);
			File file = new File(_filePath);
			if (file.exists())
				file.delete();
			file.createNewFile();
			FileOutputStream fos = new FileOutputStream(_filePath);
			bmp.compress(Bitmap.CompressFormat.JPEG, GlobalDef.CHOOSE_IMAGE_JPEG_QUALITY, fos);
			fos.close();
			if (_listener != null)
				_listener.onPhotoComplete(file, _filePath);
		}
		catch (Exception e)
		{
			// Any failure deletes the partial file and calls onError, so the listener gets either
			// onPhotoComplete or onError, never both.
			LogWriter.e(e);
			File file = new File(_filePath);
			if (file.exists())
				file.delete();
			if (_listener != null)
				_listener.onError();
		}
	}

	/**
	 * Divides the longer side by its requested limit. For example, a 4000x3000 image with a
	 * 1920x1080 request gives round(4000/1920) = round(2.08) = 2. An image already within both
	 * limits keeps 1, and BitmapFactory rounds non-power-of-two values down.
	 */
	private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight)
	{
		// Raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;
		if (height > reqHeight || width > reqWidth)
		{
			if (width < height)
				inSampleSize = Math.round((float) height / (float) reqHeight);
			else
				inSampleSize = Math.round((float) width / (float) reqWidth);
		}
		return inSampleSize;
	}

	private static Bitmap rotate(Bitmap bmp, int orientation, boolean needRecycle)
	{
		// When needRecycle is true the source is recycled, so callers must use only the returned
		// bitmap from then on.
		if (bmp == null || orientation == 0)
			return bmp;
		Matrix matrix = new Matrix();
		matrix.postRotate(orientation);
		Bitmap result = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
		if (needRecycle)
			bmp.recycle();
		return result;
	}

	public interface IListener
	{
		void onError();

		void onPhotoComplete(File file, String filePath);
	}
}
