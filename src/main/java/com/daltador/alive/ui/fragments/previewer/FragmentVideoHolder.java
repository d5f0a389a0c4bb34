/*
 * Video page of the gallery. It first shows the item's preview image and a full-size play button.
 * Playing swaps in the VideoView and a panel with a seek bar, and finishing the video restores the
 * preview. The tag on the small play button holds the playing state as a boolean, read by its
 * click handler and by the seek bar when a drag starts. While the video plays, a handler tick
 * copies the playback position into the seek bar every 50 ms.
 */
package com.daltador.alive.ui.fragments.previewer;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.help_classes.UILHelper;

public class FragmentVideoHolder extends FragmentMediaHolder {

    private View _imgFullPlay;
    private View _pnlProgress;
    private TextView _txtDuration;
    private VideoView _viewVideo;
    private ImageView _imageView;
    private ImageView _imgPlay;
    private SeekBar _progress;
    /**
     * Returns the page to its start state: preview and big play button shown, video and panel
     * hidden, and the tag set to not playing. Setting the seek bar to 0 makes the next play
     * restart from the beginning.
     */
    private final MediaPlayer.OnCompletionListener _onCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            _imgFullPlay.setVisibility(View.VISIBLE);
            _imageView.setVisibility(View.VISIBLE);
            _viewVideo.setVisibility(View.GONE);
            _pnlProgress.setVisibility(View.GONE);
            _progress.setProgress(0);
            _imgPlay.setTag(false);
        }
    };

    private Handler _handlerTickVideo = new Handler();

    /**
     * Re-posts itself only while the video is playing, so the chain ends on its own after a pause
     * or completion.
     */
    private Runnable _tickVideo = new Runnable() {
        @Override
        public void run() {
            if (_progress != null) {
                _progress.setProgress(_viewVideo.getCurrentPosition());
            }
            if (_viewVideo.isPlaying()) {
                runTickVideo();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_preview_video, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        _imageView = (ImageView) view.findViewById(R.id.image);
        bindImage(_imageView);
        _txtDuration = view.findViewById(R.id.txtDuration);
        _viewVideo = view.findViewById(R.id.viewVideo);

        _imgFullPlay = view.findViewById(R.id.imgFullPlay);
        _pnlProgress = view.findViewById(R.id.pnlProgress);
        _imgPlay = view.findViewById(R.id.imgPlay);
        _progress = view.findViewById(R.id.progress);
        // Seek bar values are milliseconds, since its maximum is set to the video duration.
        _progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            boolean _isPlayingOnScroll = false;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Ticks also set the progress, so only user drags seek; this keeps playback from
                // being sent back to the spot it already reached.
                if (fromUser) {
                    _viewVideo.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Dragging pauses a playing video and remembers that, so letting go resumes it,
                // while a paused video stays paused.
                _isPlayingOnScroll = (boolean) _imgPlay.getTag();
                if (_isPlayingOnScroll) {
                    pauseVideo();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (_isPlayingOnScroll) {
                    playVideo();
                }
            }
        });

        // Runs once the source is prepared, and starts a single tick so the bar shows the starting
        // position.
        _viewVideo.setOnPreparedListener(player -> {
            _progress.setMax(_viewVideo.getDuration());
            runTickVideo();
        });

        _imgFullPlay.setOnClickListener(v -> {
            playVideo();
        });

        _imgPlay.setOnClickListener(v -> {
            boolean playing = (boolean) _imgPlay.getTag();
            if (playing) {
                pauseVideo();
            } else {
                playVideo();
            }
        });

        // Starts preparing the source; nothing plays until a play button is tapped.
        _viewVideo.setVideoPath(getItem().getOriginalUrl());

    }

    /**
     * Restarts from 0 when the seek bar is at 0, otherwise resumes from the current position. The
     * completion listener is attached here and removed on pause, so
     * only a full play-through resets the page.
     */
    private void playVideo() {
        _viewVideo.setOnCompletionListener(_onCompletionListener);
        if (_progress.getProgress() == 0) {
            _viewVideo.seekTo(0);
        }
        // A single tick chain is kept, so the seek bar follows playback.
        _viewVideo.start();
        _handlerTickVideo.removeCallbacks(_tickVideo);
        runTickVideo();
        _imgPlay.setTag(true);
        _viewVideo.setVisibility(View.VISIBLE);
        _pnlProgress.setVisibility(View.VISIBLE);
        _imageView.setVisibility(View.GONE);
        _imgFullPlay.setVisibility(View.GONE);
        UILHelper.displayImage(_imgPlay, R.drawable.ic_close_play);
    }

    /**
     * Marks the page paused, so the next tap on the small button plays again. The preview stays
     * hidden, and the tick chain stops at its next run.
     */
    private void pauseVideo() {
        _viewVideo.setOnCompletionListener(null);
        _viewVideo.pause();
        UILHelper.displayImage(_imgPlay, R.drawable.ic_open_play);
        _imgPlay.setTag(false);
    }

    /**
     * With a 50 ms delay, the bar updates about 20 times a second.
     */
    private void runTickVideo() {
        _handlerTickVideo.postDelayed(_tickVideo, 50);
    }
}
