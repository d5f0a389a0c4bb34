/*
 * Shows a captured photo or video for review and passes retake, send and cancel presses to the
 * parent callback. The capture description arrives as JSON under "Data": from saved state first,
 * then from the fragment arguments, or later through onTabActivated, and it is saved back as JSON
 * in onSaveInstanceState. updateView picks an image or video display by type "p" or "v". Whenever
 * the file is missing, empty or cannot be loaded, it falls back to fileBroken. A video plays as
 * soon as the view is updated, and playback stops on pause.
 */
package com.daltador.alive.help_classes.camera.v2.chat_camera;

import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import com.daltador.alive.R;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.ui.custom.ButtonImage;
import com.daltador.alive.ui.fragments.HPFragment;

import java.io.File;

public class FragmentPhotoVideoPreview extends HPFragment implements View.OnClickListener
{
	private DataActivityPhotoVideoRecorder _data;
	
	private IFragmentPhotoVideoPreviewCallback _listener;
	private VideoView _videoView; 
	private View _btnVideoPlay;
	private ImageView _imageView;
	private ButtonImage _btnRepeat;
	private ButtonImage _btnComplete;
	private ButtonImage _btnCancel;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		return inflater.inflate(R.layout.fragment_photovideopreview, container, false);
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The cast requires the parent callback to implement IFragmentPhotoVideoPreviewCallback.
		_listener = (IFragmentPhotoVideoPreviewCallback) getParentCallback();

		// Saved state takes precedence; the arguments are read only when no data was restored.
		if (savedInstanceState != null) {
			_data = DataActivityPhotoVideoRecorder.fromJSON(savedInstanceState.getString("Data"));
		}
		if (_data == null)
		{
			initArguments();
		}
		
		loadControls(view);
		initControls();
		updateView();
	}
	
	private void initArguments()
	{
		Bundle argument = getArguments();
		if (argument != null)
		{
			_data = DataActivityPhotoVideoRecorder.fromJSON(argument.getString("Data"));
		}
	}

	private void loadControls(View view) {
		_videoView = (VideoView) view.findViewById(R.id.videoView);
		_imageView = (ImageView) view.findViewById(R.id.imageView);
		_btnRepeat = (ButtonImage) view.findViewById(R.id.btnRepeat);
		_btnComplete = (ButtonImage) view.findViewById(R.id.btnComplete);
		_btnCancel = (ButtonImage) view.findViewById(R.id.btnCancel);
		_btnVideoPlay = view.findViewById(R.id.btnVideoPlay);
	}

	private void initControls() {

		_btnCancel.setSkins(R.drawable.ic_close_camera, R.drawable.ic_close_camera_pre);
		_btnRepeat.setSkins(R.drawable.ic_revoke_nor, R.drawable.ic_revoke_pre);

		_btnComplete.setSkins(R.drawable.ic_send_nor, R.drawable.ic_send_pre);
		
		_btnRepeat.setOnClickListener(this);
		_btnComplete.setOnClickListener(this);
		_btnCancel.setOnClickListener(this);
		_btnVideoPlay.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == _btnRepeat.getId() )
		{
			if (_listener != null)
			{
				_listener.onRepeat();
			}
		}
		else if (v.getId() == _btnComplete.getId() )
		{
			if (_listener != null)
			{
				// Passes the current data, which can be null when neither saved state nor
				// arguments supplied it.
				_listener.onComplete(_data);
			}
		}
		else if (v.getId() == _btnCancel.getId() )
		{
			if (_listener != null)
			{
				_listener.onCancel();
			}
		}
		else if (v.getId() == _btnVideoPlay.getId() )
		{
			// The play button acts only for videos.
			if (_data != null && _data.getType().equals("v"))
			{
				playVideo();
			}
		}
	}
	
	/**
	 * Hides the play button, rewinds and starts; on completion the video rewinds and the play
	 * button returns so it can be replayed.
	 */
	private void playVideo()
	{
		_btnVideoPlay.setVisibility(View.GONE);
		try
		{
			_videoView.seekTo(0);
			_videoView.start();
			_videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				
				@Override
				public void onCompletion(MediaPlayer mp) {
					_videoView.seekTo(0);
					_btnVideoPlay.setVisibility(View.VISIBLE);
				}
			});
		}
		catch (Exception e) 
		{
			fileBroken();
			LogWriter.e(e);
		}
	}
	
	private void updateView()
	{
		// A null _btnCancel means the views are not loaded yet, for example when onTabActivated
		// arrives before onViewCreated.
		if (_data == null || _btnCancel == null) return;
		
		String path = _data.getPath();
		File file = new File(path);
		// A missing or zero-length file counts as broken; a type other than "p" or "v" leaves the
		// views unchanged.
		if (file.exists() && file.length() > 0)
		{
			if (_data.getType().equals("p"))
			{
				_videoView.setVisibility(View.GONE);
				_btnVideoPlay.setVisibility(View.GONE);
				_btnComplete.setVisibility(View.VISIBLE);
				
				_imageView.setVisibility(View.VISIBLE);
				
				Bitmap bitmap = UILHelper.loadImage(new File(path));
				// A file that exists but does not decode into a bitmap is treated as broken.
				if (bitmap != null)
				{
					_imageView.setImageBitmap(bitmap);
				}
				else
				{
					_imageView.setImageBitmap(null);
					fileBroken();
				}
			}
			else if (_data.getType().equals("v"))
			{
				_videoView.setVisibility(View.VISIBLE);
				_btnVideoPlay.setVisibility(View.VISIBLE);
				_imageView.setVisibility(View.GONE);
				_btnComplete.setVisibility(View.VISIBLE);
				try 
				{
					_videoView.setVideoPath(_data.getPath());
					playVideo();
				} 
				catch (Exception e) 
				{
					fileBroken();
					LogWriter.e(e);
				}
			}
		}
		else
		{
			fileBroken();
		}
	}
	
	/**
	 * Hides the send button and every media view; retake and cancel stay available.
	 */
	private void fileBroken()
	{
		_btnComplete.setVisibility(View.GONE);
		_imageView.setVisibility(View.GONE);
		_videoView.setVisibility(View.GONE);
		_btnVideoPlay.setVisibility(View.GONE);
	}

	@Override
	protected void onResumeWithAccount(IHPAccountEnvironment accountEnv) {
		super.onResumeWithAccount(accountEnv);
		LogUtils.d("VedioRecoder","onResume");
		updateView();
	}

	@Override
	public void onPause() {
		super.onPause();
		LogUtils.d("VedioRecoder","onPause");


		// The video view is hidden before playback stops.
		_videoView.setVisibility(View.GONE);

		stopPlayBack();
	}
	
	@Override
	protected void onTabActivated(Bundle arguments)
	{
		super.onTabActivated(arguments);
		
		if (arguments != null)
		{
			// Replaces any current data with the new arguments and refreshes at once.
			_data = DataActivityPhotoVideoRecorder.fromJSON(arguments.getString("Data"));
			updateView();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (_data != null)
		{
			outState.putString("Data", DataActivityPhotoVideoRecorder.toJSON(_data));
		}
	}
	
	/**
	 * stopPlayback is called only while the video is playing.
	 */
	private void stopPlayBack()
	{
		if (_videoView != null )
		{
			if (_videoView.isPlaying())
			{
				_videoView.stopPlayback();
			}
		}
	}
	
	public interface IFragmentPhotoVideoPreviewCallback extends HPFragment.IHPAccountActivityCallback
	{
		void onRepeat();
		void onComplete(DataActivityPhotoVideoRecorder data);
		void onCancel();
	}
}
