/*
 * Shows a captured photo or video from the hosting recorder activity and lets the user retake it,
 * send it or close the preview. onViewCreated reads the shared recorder data and the listener from
 * the activity, finds and wires the controls, then calls updateView. updateView picks the image or
 * video view from the data's type and autoplays videos. It hides the preview and the send button
 * when the file is missing, empty or unreadable. onResume reloads the preview and onPause stops
 * any running playback.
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
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.ui.custom.ButtonImage;
import com.daltador.alive.ui.fragments.FragmentTabsBase;

import java.io.File;

@Deprecated
public class FragmentPhotoVideoPreviewOld extends FragmentTabsBase implements View.OnClickListener
{
    /**
     * Button taps are passed on through this interface: repeat and complete hand back the same
     * recorder data object, cancel passes nothing, and each call is skipped while no listener is
     * set.
     */
    public interface IListener
    {
        public void onRepeat(DataActivityPhotoVideoRecorder data);

        public void onComplete(DataActivityPhotoVideoRecorder data);

        public void onCancel();
    }

    private VideoView _videoView;
    private ImageView _imageView;
    private ButtonImage _btnRepeat;
    private ButtonImage _btnComplete;
    private ButtonImage _btnCancel;
    private View _btnVideoPlay;

    /**
     * Set once per view creation from the host activity; its path and type ("p" goes to the image
     * view, "v" to the video view) decide everything updateView shows.
     */
    private DataActivityPhotoVideoRecorder _data;
    private IListener _listener;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_photovideopreview, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The host must be ActivityPhotoVideoRecorderOld or this cast throws; data and listener
        // are read here, not in the constructor, because the activity is only reachable once the
        // fragment is attached.
        ActivityPhotoVideoRecorderOld activity = (ActivityPhotoVideoRecorderOld) getActivity();
        _data = activity.getData();
        _listener = activity.getListenerPhotoVideoPreview();
        // Controls must be found before initControls sets skins and click listeners, and both must
        // happen before updateView changes their visibility.
        loadControls(view);
        initControls();
        updateView();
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
        // Taps are routed by comparing the clicked view's id with each button's id, so the four
        // buttons need distinct ids in the layout.
        if (v.getId() == _btnRepeat.getId()) {
            if (_listener != null)
                _listener.onRepeat(_data);
        } else if (v.getId() == _btnComplete.getId()) {
            if (_listener != null)
                _listener.onComplete(_data);
        } else if (v.getId() == _btnCancel.getId()) {
            if (_listener != null)
                _listener.onCancel();
        } else if (v.getId() == _btnVideoPlay.getId()) {
            // The play button only does anything for video data; for a photo it is hidden anyway
            // by updateView.
            if (_data != null && _data.getType().equals("v"))
                playVideo();
        }
    }

    /**
     * Hides the play button, rewinds to the start and plays. Playback errors are caught here and
     * shown as a broken file instead of crashing.
     */
    private void playVideo() {
        _btnVideoPlay.setVisibility(View.GONE);
        try {
            _videoView.seekTo(0);
            _videoView.start();
            // When playback ends the video is rewound and the play button shown again, so the next
            // tap replays from the start.
            _videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    _videoView.seekTo(0);
                    _btnVideoPlay.setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception e) {
            fileBroken();
            LogWriter.e(e);
        }
    }

    /**
     * Calling updateView again here reloads the preview after the fragment returns from the
     * background; a video therefore starts playing again on each resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateView();
    }

    private void updateView() {
        // The _btnCancel check makes sure loadControls has already run before any view is touched.
        if (_data != null && _btnCancel != null) {
            String path = _data.getPath();
            File fileCheck = new File(path);
            // A missing file or one of zero bytes is treated the same as an unreadable one.
            if (fileCheck.exists() && fileCheck.length() > 0) {
                if (_data.getType().equals("p")) {
                    _videoView.setVisibility(View.GONE);
                    _btnVideoPlay.setVisibility(View.GONE);
                    _btnComplete.setVisibility(View.VISIBLE);
                    _imageView.setVisibility(View.VISIBLE);
                    // A null bitmap means the image could not be decoded, so the old bitmap is
                    // cleared and the preview marked broken.
                    Bitmap bmp = UILHelper.loadImage(new File(path));
                    if (bmp != null)
                        _imageView.setImageBitmap(bmp);
                    else {
                        _imageView.setImageBitmap(null);
                        fileBroken();
                    }
                } else if (_data.getType().equals("v")) {
                    _videoView.setVisibility(View.VISIBLE);
                    _btnVideoPlay.setVisibility(View.VISIBLE);
                    _imageView.setVisibility(View.GONE);
                    _btnComplete.setVisibility(View.VISIBLE);
                    try {
                        // The path is set first because playVideo only seeks and starts whatever
                        // source the video view already holds.
                        _videoView.setVideoPath(_data.getPath());
                        playVideo();
                    } catch (Exception e) {
                        fileBroken();
                        LogWriter.e(e);
                    }
                }
            } else {
                fileBroken();
            }
        }
    }

    /**
     * Hides both previews, the play button and the send button, leaving repeat and cancel so the
     * user can only retake or leave.
     */
    private void fileBroken(){
        _btnComplete.setVisibility(View.GONE);
        _imageView.setVisibility(View.GONE);
        _videoView.setVisibility(View.GONE);
        _btnVideoPlay.setVisibility(View.GONE);
    }

    /**
     * Stopping here keeps a video from playing on while the fragment is not visible; stopPlayBack
     * skips the call when nothing is playing.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopPlayBack();
    }

    private void stopPlayBack(){
        if(_videoView!=null && _videoView.isPlaying())
            _videoView.stopPlayback();
    }
}
