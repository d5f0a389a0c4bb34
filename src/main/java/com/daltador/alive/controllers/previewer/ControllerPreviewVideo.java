/*
 * Shows a video message as a page. setModel restores the preview state (thumbnail and duration
 * shown, player and progress panel hidden), binds the thumbnail and asks the model for the full
 * video file. When a valid file arrives, the player gets its path and the full-play button is
 * shown; that button starts playback from zero and swaps the thumbnail for the player and progress
 * panel. The small play button toggles between playVideo and pauseVideo, using its tag as the
 * playing flag, while a handler tick moves the seek bar during playback. Completion, or
 * unselected, returns the page to the preview state.
 */
package com.daltador.alive.controllers.previewer;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.daltador.alive.R;
import com.daltador.alive.common.servers.central.FileListener;
import com.daltador.alive.common.servers.central.remote_files.RemoteFileArgs;
import com.daltador.alive.entities.profile.HPAccountManager;
import com.daltador.alive.help_classes.DateTimeHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.UILHelper;
import com.daltador.alive.models.IMessageVideoPreview;
import com.daltador.alive.ui.view_controller.view_context.ViewBinderImagePreview;

public class ControllerPreviewVideo extends ControllerPreview<IMessageVideoPreview> {

    private TextView _txtDuration;
    private ImageView _imgPlay;
    private ImageView _imgPreview;
    private SeekBar _progress;
    private VideoView _viewVideo;
    private View _pnlProgress;
    private View _imgFullPlay;
    /**
     * Restores the preview state and clears the playing flag. mp is never read, so unselected can
     * call this with null.
     */
    private final MediaPlayer.OnCompletionListener _onCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            _imgFullPlay.setVisibility(View.VISIBLE);
            _imgPreview.setVisibility(View.VISIBLE);
            _viewVideo.setVisibility(View.GONE);

            _pnlProgress.setVisibility(View.GONE);
            _progress.setProgress(0);
            _imgPlay.setTag(false);
            UILHelper.displayImage(_imgPlay, R.drawable.ic_open_play);
        }
    };
    private Handler _handlerTickVideo = new Handler();
    /**
     * Copies the player position into the seek bar and reschedules itself every 50 ms while the
     * player is playing. Once playback stops, the chain ends until runTickVideo is called again.
     */
    private Runnable _tickVideo = new Runnable() {
        @Override
        public void run() {
            if (_progress != null) {
                _progress.setProgress(_viewVideo.getCurrentPosition());
            }
            if (_viewVideo.isPlaying())
                runTickVideo();
        }
    };
    private ViewBinderImagePreview _viewBinder;

    public ControllerPreviewVideo(Context context) {
        super(context);
        _viewBinder = new ViewBinderImagePreview();
    }

    @Override
    public void setModel(final IMessageVideoPreview model) {
        super.setModel(model);
        _pnlProgress.setVisibility(View.GONE);
        _viewVideo.setVisibility(View.GONE);
        _imgPreview.setVisibility(View.VISIBLE);
        _txtDuration.setText(DateTimeHelper.formatDuration(model.getDuration()));
        onLoading(true);

        _viewBinder.setView(_imgPreview);
        // The thumbnail URL is mapped through the current environment's uriStorage before binding.
        String thumbImageUrl = HPAccountManager.getEnvironment().getters().uriStorage(model.getThumbImageUrl());
        _viewBinder.bind(model.getFile(), thumbImageUrl, model.getThumbnailSize());

        // The fetch reports back through the listener. A file that fails isValidFile leaves the
        // page marked as loading and the player without a path.
        model.getFullSizeVideo(new FileListener() {
            @Override
            public void onDownloaded(RemoteFileArgs args) {
                super.onDownloaded(args);
                try {
                    if (args.isValidFile()) {
                        _imgFullPlay.setVisibility(View.VISIBLE);
                        _viewVideo.setVideoPath(args.getFile().getAbsolutePath());
                        _viewVideo.seekTo(0);
                        // Qualified with the outer class because this code runs inside the
                        // anonymous FileListener.
                        ControllerPreviewVideo.this.onLoading(false);
                    }
                } catch (Exception e) {
                    LogWriter.e(e);
                }
            }
        });
    }

    @Override
    View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_videopreview, null);
        _txtDuration = view.findViewById(R.id.txtDuration);
        _imgPreview = view.findViewById(R.id.imgPreview);
        _viewVideo = view.findViewById(R.id.viewVideo);
        _imgFullPlay = view.findViewById(R.id.imgFullPlay);
        _pnlProgress = view.findViewById(R.id.pnlProgress);
        _imgPlay = view.findViewById(R.id.imgPlay);
        _progress = view.findViewById(R.id.progress);

        _progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Remembers whether playback was running when the drag began, so playback resumes only
            // in that case.
            boolean _isPlayingOnScroll = false;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Seek bar units are milliseconds, matching setMax(getDuration()) and
                // getCurrentPosition(). Only user drags seek the player, so tick updates do not
                // feed back into it.
                if (fromUser) {
                    _viewVideo.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // The play button's tag holds the Boolean playing flag set by playVideo,
                // pauseVideo, the full-play button and the completion listener.
                _isPlayingOnScroll = (Boolean) _imgPlay.getTag();
                if (_isPlayingOnScroll)
                    pauseVideo();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (_isPlayingOnScroll)
                    playVideo();
            }
        });

        _viewVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // The maximum is set once the duration is known. The first tick stops at once
                // unless playback has already started.
                _progress.setMax(_viewVideo.getDuration());
                runTickVideo();
            }
        });

        _imgFullPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The completion listener is attached again here because pauseVideo removes
                    // it.
                    _viewVideo.setOnCompletionListener(_onCompletionListener);
                    _viewVideo.seekTo(0);
                    _viewVideo.start();
                    _imgPlay.setTag(true);
                    UILHelper.displayImage(_imgPlay, R.drawable.ic_close_play);
                    _viewVideo.setVisibility(View.VISIBLE);
                    _pnlProgress.setVisibility(View.VISIBLE);
                    _imgPreview.setVisibility(View.GONE);
                    _imgFullPlay.setVisibility(View.GONE);
                } catch (Exception e) {
                    LogWriter.e(e);
                }
            }
        });

        _imgPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isPlaying = (Boolean) _imgPlay.getTag();
                if (isPlaying) {
                    pauseVideo();
                } else {
                    playVideo();
                }
            }
        });

        return view;
    }

    private void playVideo() {
        // Attaches the completion listener again, then restarts the seek bar tick, since the tick
        // chain stops whenever the player is not playing.
        _viewVideo.setOnCompletionListener(_onCompletionListener);
        _viewVideo.start();
        runTickVideo();
        UILHelper.displayImage(_imgPlay, R.drawable.ic_close_play);
        _imgPlay.setTag(true);
    }

    private void pauseVideo() {
        // No completion listener is attached while paused; playVideo and the full-play button
        // attach it again.
        _viewVideo.setOnCompletionListener(null);
        _viewVideo.pause();
        UILHelper.displayImage(_imgPlay, R.drawable.ic_open_play);
        _imgPlay.setTag(false);
    }

    private void runTickVideo() {
        _handlerTickVideo.postDelayed(_tickVideo, 50);
    }

    @Override
    public void unselected() {
        super.unselected();

        // Stops the player and drops any pending tick so no update runs on the stopped player. It
        // then reuses the completion listener to reset the view and the playing flag.
        _viewVideo.stopPlayback();
        _handlerTickVideo.removeCallbacks(_tickVideo);
        _onCompletionListener.onCompletion(null);
    }

    @Override
    int getType() {
        return 1;
    }

    @Override
    public boolean isZoomed() {
        // Video pages never report zoom, unlike picture pages, which ask their image view.
        return false;
    }

}
