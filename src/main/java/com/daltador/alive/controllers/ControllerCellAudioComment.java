/*
 * Shows an audio comment cell bound to a ModelDecoratorAudio and registers itself as the
 * decorator's view, so the decorator's state and progress callbacks drive the UI. Tapping the
 * message toggles between play and stop, and the close button is passed to the listener. While
 * playing, the play icon pulses through chained fade-out and fade-in animations until the pulse is
 * stopped. Controls are found in the first getView call, before the cell registers with the
 * decorator.
 */
package com.daltador.alive.controllers;

import android.animation.AnimatorSet;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.animation.AnimationHelper;
import com.daltador.alive.common.media.EAudioState;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.models.IViewMessageAudio;
import com.daltador.alive.models.ModelDecoratorAudio;
import com.daltador.alive.models.ModelMessageAudio;
import com.daltador.alive.ui.custom.ViewDecorator;

public class ControllerCellAudioComment implements View.OnClickListener, IViewMessageAudio {
    private Context _context;
    private ModelDecoratorAudio _modelDecoratorAudio;
    private View _view;

    private TextView _txtMessageText;
    private View _pnlMessageText;
    private ProgressBar _loadProgress;
    private ImageView _imgPlay;
    private View _btnClose;

    /**
     * Keeps the pulse loop alive. stopAnimatePlay clears it so the next animation end schedules
     * nothing further.
     */
    private boolean _isStartPlaying;
    private AnimatorSet _animationProgress;

    private final IControllerCellAudioCommentListener _listener;

    public ControllerCellAudioComment(Context context, IControllerCellAudioCommentListener listener, ModelDecoratorAudio modelDecoratorAudio) {
        _context = context;
        _listener = listener;
        _modelDecoratorAudio = modelDecoratorAudio;
    }

    public View getView() {
        if (_view == null) {
            _view = LayoutInflater.from(_context).inflate(R.layout.layout_cell_comment_audio, null);
            loadControls();
            initControls();
        }

        return _view;
    }

    private void loadControls() {
        _txtMessageText = (TextView) _view.findViewById(R.id.txtMessageText);
        _pnlMessageText = _view.findViewById(R.id.pnlMessageText);
        _imgPlay = (ImageView) _view.findViewById(R.id.imgPlay);
        _loadProgress = (ProgressBar) _view.findViewById(R.id.loadProgress);
        _btnClose = _view.findViewById(R.id.btnClose);
        ViewDecorator.decorateProgress(_loadProgress);
    }

    private void initControls() {
        _pnlMessageText.setOnClickListener(this);
        _btnClose.setOnClickListener(this);
        // Registers only after loadControls has found the views that the callbacks update.
        _modelDecoratorAudio.setView(this);
        // Syncs the UI with whatever state the decorator already holds.
        updateByMassageState(_modelDecoratorAudio.getAudioState());
    }

    @Override
    public void onClick(View v) {
        if (_pnlMessageText.getId() == v.getId()) {
            // Only PLAYING and STOPPED toggle. Taps during NONE (loading) or PAUSED are ignored.
            if (_modelDecoratorAudio.getAudioState() == EAudioState.PLAYING){
                _modelDecoratorAudio.stop();
            }
            else if (_modelDecoratorAudio.getAudioState() == EAudioState.STOPPED){
                _modelDecoratorAudio.play();
            }
        }
        else if (v.getId() == _btnClose.getId()) {
            if (_listener != null) {
                _listener.onClose();
            }
        }
    }

    private void updateByMassageState(EAudioState messageAudioState) {
        switch (messageAudioState) {
            // NONE shows the spinner in place of the play icon.
            case NONE:
                showProgressState();
                break;
            case PLAYING:
                showPlyingState();
                break;
            case PAUSED:
                // PAUSED only stops the pulse and leaves the icon and text as they are.
                stopAnimatePlay();
                break;
            case STOPPED:
                showStoppedState();
                break;
        }
    }

    private void showProgressState() {
        _loadProgress.setVisibility(View.VISIBLE);
        _imgPlay.setVisibility(View.GONE);
        _txtMessageText.setText(_modelDecoratorAudio.getMessageText());
        stopAnimatePlay();
    }

    private void showPlyingState() {
        _loadProgress.setVisibility(View.GONE);
        _imgPlay.setVisibility(View.VISIBLE);
        _imgPlay.setImageDrawable(ContextHelper.getDrawable(R.drawable.ic_chat_audio));
        // Must be set before startAnimatePlay, which does nothing while the flag is false.
        _isStartPlaying = true;
        startAnimatePlay(true);
    }

    private void showStoppedState() {
        _loadProgress.setVisibility(View.GONE);
        _imgPlay.setVisibility(View.VISIBLE);
        _imgPlay.setImageDrawable(ContextHelper.getDrawable(R.drawable.ic_chat_play));
        _txtMessageText.setText(_modelDecoratorAudio.getMessageText());
        stopAnimatePlay();
    }

    /**
     * The animation is canceled and dropped, and alpha is reset, since the pulse may stop
     * mid-fade.
     */
    private void stopAnimatePlay() {
        _isStartPlaying = false;
        if (_animationProgress != null) {
            _animationProgress.cancel();
            _animationProgress = null;
        }
        _imgPlay.setAlpha(1.0f);
    }

    /**
     * isTo true fades out and false fades in. Each end callback starts the opposite one, so the
     * icon alternates in 400 ms halves until _isStartPlaying is cleared.
     */
    private void startAnimatePlay(final boolean isTo) {
        if (_isStartPlaying) {
            if (isTo) {
                _animationProgress = AnimationHelper.getAnimateProgressFadeOut(_imgPlay, new AnimationHelper.IAnimationListener() {
                    @Override
                    public void onAnimationEnd() {
                        startAnimatePlay(!isTo);
                        // If playback stopped during this half, alpha is restored on the UI thread
                        // after the last fade.
                        if (!_isStartPlaying) {
                            _imgPlay.post(new Runnable() {
                                @Override
                                public void run() {
                                    _imgPlay.setAlpha(1.0f);
                                }
                            });
                        }
                    }
                });
            }
            else {
                _animationProgress = AnimationHelper.getAnimateProgressFadeIn(_imgPlay, new AnimationHelper.IAnimationListener() {
                    @Override
                    public void onAnimationEnd() {
                        startAnimatePlay(!isTo);
                        if (!_isStartPlaying) {
                            _imgPlay.post(new Runnable() {
                                @Override
                                public void run() {
                                    _imgPlay.setAlpha(1.0f);
                                }
                            });
                        }
                    }
                });
            }
            _animationProgress.setDuration(400L);
            _animationProgress.start();
        }
    }

    public void onHide() {
        _modelDecoratorAudio.stop();
    }

    // region IViewMessageAudio

    @Override
    public void onProgress(final int totalDuration, final int currentPosition) {
        // Posted so the text update runs on the view's UI thread. It shows the time left, e.g. a
        // total of 30 and a position of 12 pass 18 to formatDuration.
        _txtMessageText.post(new Runnable() {
            @Override
            public void run() {
                // The state is checked again when the update runs, so a late update after stopping
                // does not overwrite the text restored by showStoppedState.
                if (_modelDecoratorAudio.getAudioState() == EAudioState.PLAYING) {
                    _txtMessageText.setText(ModelMessageAudio.formatDuration(totalDuration - currentPosition));
                }
            }
        });
    }

    @Override
    public void onStateChanged(EAudioState audioState) {
        updateByMassageState(audioState);
    }

    @Override
    public ImageView getImageView() {
        // No image view is supplied to the decorator.
        return null;
    }

    // endregion

    // region Interface

    public interface IControllerCellAudioCommentListener {
        void onClose();
    }

    // endregion
}
