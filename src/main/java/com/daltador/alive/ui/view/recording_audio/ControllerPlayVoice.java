/*
 * Drives the preview panel shown after a take is recorded. The play button toggles playback
 * through the shared ObserverInputVoice. Cancel pauses playback and returns the host to the record
 * screen. Ok pauses playback, switches the host to the play state and hands the recorded file and
 * its duration to the IRecordAudio listener. The observer reports playback start and stop through
 * onAudioStarted and onAudioStopped, which start or cancel a looping fade on the play background.
 * setObserver must run before any click, because onClick uses the observer without a null check;
 * ObserverInputVoice's constructor makes that call.
 */
package com.daltador.alive.ui.view.recording_audio;

import android.animation.AnimatorSet;
import android.view.View;

import androidx.core.util.Pair;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.animation.AnimationHelper;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.hp_interfaces.HPContext;

public class ControllerPlayVoice extends HPContext implements ObserverInputVoice.IVoicePlay, View.OnClickListener {
    private ObserverInputVoice _observer;
    /**
     * Length in milliseconds of each half of the fade loop, one fade-out or one fade-in.
     */
    private final static int TimeAnimationPlay = 400;
    private final View _view;
    private IRecordAudioUI _uiListener;
    private IRecordAudio _listener;
    private final View _btnPlay;
    private View _pnlBackPlay;
    private final View _btnCancel;
    private final View _btnOk;
    /**
     * True while the user has toggled playback on. startAnimate checks it before scheduling each
     * further fade, and onAudioStopped clears it so the loop ends when the audio finishes on its
     * own.
     */
    private boolean _isStartPlaying;
    /**
     * The fade currently running, kept so stopAnimationProgress can cancel it; null when no fade
     * is active.
     */
    private AnimatorSet _animationProgress;

    public ControllerPlayVoice(IHPAccountEnvironment environment, View view, IRecordAudio listener,
                               IRecordAudioUI uiListener) {
        super(environment);
        
        _view = view;
        _listener = listener;
        _uiListener = uiListener;

        _btnPlay = view.findViewById(R.id.btnPlay);
        _pnlBackPlay = view.findViewById(R.id.pnlBackPlay);
        _btnCancel = view.findViewById(R.id.btnCancel);
        _btnOk = view.findViewById(R.id.btnOk);

        _btnPlay.setOnClickListener(this);
        _btnCancel.setOnClickListener(this);
        _btnOk.setOnClickListener(this);
    }

    @Override
    public void setObserver(ObserverInputVoice observer) {
        _observer = observer;
    }

    public void show(boolean isShow) {
        _view.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onAudioStarted() {
        // Any leftover fade is cancelled before a new chain begins from the visible state, so two
        // chains never drive the same panel.
        stopAnimationProgress();
        startAnimate(true);
    }

    @Override
    public void onAudioStopped() {
        _isStartPlaying = false;
        stopAnimationProgress();
    }

    /**
     * Alternates fade-out and fade-in on the play background, and each end callback calls back in
     * with the opposite direction: true fades out over 400 ms, then false fades in over 400 ms,
     * then true again, and so on. The chain stops at the first call that finds _isStartPlaying
     * false.
     */
    private void startAnimate(final boolean fromVisible) {
        if(_isStartPlaying) {
            if(fromVisible) {
                _animationProgress = AnimationHelper.getAnimateProgressFadeOut(_pnlBackPlay, new AnimationHelper.IAnimationListener() {
                    @Override
                    public void onAnimationEnd() {
                        startAnimate(!fromVisible);
                        // Once playback has ended, the recursive call above started nothing, so
                        // full opacity is restored through the view's message queue rather than
                        // inline from inside the animator callback.
                        if(!_isStartPlaying) {
                            _pnlBackPlay.post(new Runnable() {
                                @Override
                                public void run() {
                                    _pnlBackPlay.setAlpha(1);
                                }
                            });
                        }
                    }
                });
            } else {
                _animationProgress = AnimationHelper.getAnimateProgressFadeIn(_pnlBackPlay, new AnimationHelper.IAnimationListener() {
                    @Override
                    public void onAnimationEnd() {
                        startAnimate(!fromVisible);
                        if(!_isStartPlaying) {
                            _pnlBackPlay.post(new Runnable() {
                                @Override
                                public void run() {
                                    _pnlBackPlay.setAlpha(1);
                                }
                            });
                        }
                    }
                });
            }
            _animationProgress.setDuration(TimeAnimationPlay);
            _animationProgress.start();
        }
    }

    /**
     * Cancels and forgets the running fade, then forces full opacity so the panel never stays
     * half-faded.
     */
    private void stopAnimationProgress() {
        if(_animationProgress != null) {
            _animationProgress.cancel();
            _animationProgress = null;
        }
        _pnlBackPlay.setAlpha(1);
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == _btnPlay.getId()) {
            // The compound XOR flips the flag and tests its new value: false becomes true and
            // starts the preview, true becomes false and pauses it. The flag is therefore already
            // true when onAudioStarted calls startAnimate.
            if(_isStartPlaying ^= true) {
                _observer.actionPreviewPlay(getEnvironment());
            } else {
                _observer.actionPreviewPause();
            }
        } else if(view.getId() == _btnCancel.getId()) {
            // Playback is paused before the host leaves the preview, so the audio does not keep
            // playing behind the record screen.
            _observer.actionPreviewPause();
            if(_uiListener != null) {
                _uiListener.showRecord();
            }
        } else if(view.getId() == _btnOk.getId()) {
            _observer.actionPreviewPause();
            if(_uiListener != null) {
                _uiListener.showPlay();
            }
            // getResult puts the duration in first and the file path in second, while onComplete
            // takes the path first and the duration second.
            Pair<Integer, String> result = _observer.getResult();
            _listener.onComplete(result.second, result.first);
        }
    }
}
