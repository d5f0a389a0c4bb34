/*
 * Coordinates one recording session between the record controller, the preview controller and a
 * lazily created ActionRecordVoice. The controllers call the action methods, and the recorder's
 * callbacks return to them as amplitude, progress and playback notifications. Starting a recording
 * arms a timer that stops it after _recordLimit ms and then tells the listener. Stopping the
 * recording or resetting disarms that timer. The constructor registers itself with both
 * controllers, and both Handlers are bound to the constructing thread's Looper.
 */
package com.daltador.alive.ui.view.recording_audio;

import android.content.Context;
import android.os.Handler;
import android.os.Vibrator;

import androidx.core.util.Pair;

import com.daltador.alive.controllers.ActionRecordVoice;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.ui.view_controller.input_methods.IVoiceInputContext;

import java.io.File;

public class ObserverInputVoice {
    /**
     * Minimum take length, compared both with the recorder's output duration and with the
     * milliseconds elapsed since the last start.
     */
    private static final int MinDuration = 100;
    private final static int VibrateDuration = 100;
    private ActionRecordVoice _actionRecordVoice;
    private final IVoiceRec _voiceRec;
    private final IVoicePlay _voicePlay;
    private IListener _listener;
    private final Handler _handler;
    private final IVoiceInputContext _inputContext;
    /**
     * Set only when the recorder reports that recording really began, and cleared at each start,
     * so it separates a short real take from one that never started.
     */
    private boolean _isStartRecord;
    private long _lastStartRecord;
    /**
     * Default limit of 2 × 60 × 1000 = 120000 ms; setRecordLimit replaces it for later starts.
     */
    private int _recordLimit = 2 * 60 * 1000;
    private Handler _handlerLimitRecord = new Handler();
    private Runnable _runnableLimitRecord = new Runnable() {
        @Override
        public void run() {
            // Clears the pending limit post, then lets the listener end the recording.
            executeRecordLimit(false);
            if(_listener != null) {
                _listener.onLimit();
            }
        }
    };

    public ObserverInputVoice(IVoiceInputContext inputContext, IListener listener, IVoiceRec voiceRec, IVoicePlay voicePlay) {
        _listener = listener;

        _voiceRec = voiceRec;
        _voicePlay = voicePlay;

        _voiceRec.setObserver(this);
        _voicePlay.setObserver(this);

        _handler = new Handler();
        _inputContext = inputContext;
    }

    private IVoiceInputContext inputContext() {
        return _inputContext;
    }

    public ObserverInputVoice setRecordLimit(int recordLimit) {
        _recordLimit = recordLimit;
        return this;
    }

    public boolean isStartRecord() {
        return _isStartRecord;
    }

    /**
     * Created on first use by any method, even a duration query. Output goes to the input
     * context's out(), and amplitude updates go straight to the record controller.
     */
    private ActionRecordVoice getActionRecordVoice() {
        if(_actionRecordVoice == null) {
            _actionRecordVoice = new ActionRecordVoice(inputContext().out(), _voiceRec::onAmplitudeChanged, new ActionRecordVoice.IActionRecordVoiceListener() {
                @Override
                public void audioStarted(int duration) {
                    _voicePlay.onAudioStarted();
                }

                @Override
                public void audioStopped(int duration) {
                    _voicePlay.onAudioStopped();
                }

                @Override
                public void recordStarted() {
                    // A start report that arrives after recording has already stopped changes
                    // nothing.
                    if(getActionRecordVoice().isRecording()) {
                        _isStartRecord = true;
                        _voiceRec.resetAmplitude();
                        _voiceRec.showAmplitude();
                    }
                }
            });
        }
        return _actionRecordVoice;
    }

    public boolean isValidDuration() {
        return getActionRecordVoice().getOutputDuration() >= MinDuration;
    }

    /**
     * Accepts a new start when the previous output is shorter than MinDuration, or when more than
     * MinDuration ms have passed since the last start. For example, a 3000-long previous take
     * started 50 ms ago is rejected.
     */
    public boolean isAcceptRecord() {
        return getActionRecordVoice().getOutputDuration() < MinDuration
                || System.currentTimeMillis() - _lastStartRecord > MinDuration;
    }

    public void actionRecordStart(IHPAccountEnvironment environment) {
        _isStartRecord = false;
        try {
            getActionRecordVoice().startRecordWithNotify();
            // The limit timer is armed whether or not the recorder reports recording below; every
            // stop path disarms it.
            executeRecordLimit(true);
            vibrate();
            if(getActionRecordVoice().isRecording()) {
                // The start time feeds isAcceptRecord. The delay spinner appears after MinDuration
                // / 100 = 1 ms, and only if recording is still running; recordStarted later swaps
                // it for the amplitude view.
                _lastStartRecord = System.currentTimeMillis();
                //show progress for recording
                _handler.postDelayed(() -> {
                    if (getActionRecordVoice().isRecording()) {
                        _voiceRec.showProgressDelay();
                    }
                }, MinDuration / 100);
            }
        } catch (Exception ex) {
            // A failure to start is only printed, and the caller's record mode is left as it is.
            ex.printStackTrace();
        }
    }

    public void actionRecordStop() {
        // The limit timer is disarmed before stopping, so it cannot fire afterwards and report a
        // limit.
        executeRecordLimit(false);
        getActionRecordVoice().stopRecord();
    }

    public void actionPreviewPause() {
        getActionRecordVoice().stopPlayRecord();
    }

    public void actionPreviewPlay(IHPAccountEnvironment environment) {
        getActionRecordVoice().startPlayRecord();
    }

    public Pair<Integer, String> getResult() {
        return new Pair<>(getActionRecordVoice().getOutputDuration(), getActionRecordVoice().getOutputFile());
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) ContextHelper.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        if(vibrator != null) {
            vibrator.vibrate(VibrateDuration);
        }
    }

    public void reset() {
        executeRecordLimit(false);
        getActionRecordVoice().stopRecord();
        getActionRecordVoice().stopPlayRecord();
    }

    /**
     * Pending posts are removed first, so at most one limit timer is ever queued; true re-arms it
     * for a full _recordLimit from now.
     */
    private void executeRecordLimit(boolean isRun) {
        _handlerLimitRecord.removeCallbacks(_runnableLimitRecord);
        if(isRun) {
            _handlerLimitRecord.postDelayed(_runnableLimitRecord, _recordLimit);
        }
    }

    public interface IVoiceRec {
        void setObserver(ObserverInputVoice observerVoice);
        void showAmplitude();
        void resetAmplitude();
        void onAmplitudeChanged(int currentValue, int maxValue);
        void showProgressDelay();
    }

    public interface IVoicePlay {
        void setObserver(ObserverInputVoice observerVoice);
        void onAudioStarted();
        void onAudioStopped();
    }

    public interface IListener {
        void onLimit();
        File generateFile(String accountId);
    }
}
