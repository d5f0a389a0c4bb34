/*
 * Records a voice message after a short notification sound, and plays the recording back through
 * the input context. startRecordWithNotify prepares the recorder on the context's output file and
 * plays the sound. It then posts _startRecordDelay so that recording begins once the sound has
 * finished. stopRecord can run at any point, and it turns that delayed start into a no-op. The
 * static IS_USER_RUN_RECORDER flag is shared by every instance, so all instances together allow
 * only one session at a time. _duration caches the length of the last recording or playback.
 */
package com.daltador.alive.controllers;

import android.media.MediaPlayer;
import android.os.Handler;

import com.daltador.alive.common.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.common.media.EPlayerState;
import com.daltador.alive.common.media.IAmplitudeListener;
import com.daltador.alive.common.media.MediaServerV2;
import com.daltador.alive.common.media.SmartPlayer;
import com.daltador.alive.common.media.VoiceRecorder;
import com.daltador.alive.ui.view_controller.input_methods.IVoiceRecordOutContext;

import java.io.File;

public class ActionRecordVoice {
    private String _outputFile;
    private VoiceRecorder _recorder;
    private MediaPlayer _playerNotification;
    private IVoiceRecordOutContext _inputContext;
    private int _duration;
    private boolean _isStartRecording;
    private IActionRecordVoiceListener _listener;

    /**
     * Static, so it is shared across all instances. startRecordWithNotify sets it when a session
     * begins, and stopRecord clears it.
     */
    public static boolean IS_USER_RUN_RECORDER = false;

    public ActionRecordVoice(IVoiceRecordOutContext inputContext, IAmplitudeListener al, IActionRecordVoiceListener listener) {
        _listener = listener;

        _inputContext = inputContext;
        _recorder = new VoiceRecorder();
        _recorder.setAmplitudeListener(al);
    }

    private IVoiceRecordOutContext inputContext()
    {
        return _inputContext;
    }

    /**
     * Returns the delay in milliseconds before recording starts. It returns -1 when a session is
     * already running or when the recorder cannot be prepared; a failed prepare also clears the
     * flag again through stopRecord.
     */
    public int startRecordWithNotify()
    {
        if(IS_USER_RUN_RECORDER) return -1;

        IS_USER_RUN_RECORDER = true;


        _duration = 0;
        _outputFile = inputContext().getOutputFile();
        try {
            _recorder.prepareRecorder(_outputFile);
        } catch (Exception e) {
            LogWriter.e(e);
            stopRecord();
            return -1;
        }

        // The delay equals the length of the notification sound, so a 600 ms sound posts the real
        // start 600 ms later. Rewinding to 0 makes a reused player replay the sound from the
        // beginning.
        int milliseconds = getPlayerNotification().getDuration();
        getPlayerNotification().seekTo(0);
        if(!_isStartRecording)
        {
            if(IS_USER_RUN_RECORDER)
                getPlayerNotification().start();
        }

        // recording starts once the notification sound has finished
        Handler handler = new Handler();
        // Handler() binds to the looper of the calling thread, so this method must be called on a
        // thread that has a looper.
        handler.postDelayed(_startRecordDelay, milliseconds);

        return milliseconds;
    }
    /**
     * Both checks let a stopRecord that lands inside the delay, or a start that already happened,
     * cancel this run. The listener hears recordStarted only when the delayed start actually runs.
     */
    private Runnable _startRecordDelay = new Runnable() {
        @Override
        public void run() {
            if(_isStartRecording) return;
            if(!IS_USER_RUN_RECORDER) return;

            startRecord();
            if(_listener != null) _listener.recordStarted();
        }
    };

    public boolean isRecording()
    {
        return ActionRecordVoice.IS_USER_RUN_RECORDER ;
    }
    /**
     * If starting fails, the whole session is torn down through stopRecord, which also clears the
     * shared flag.
     */
    private void startRecord()
    {
        _duration = 0;
        try {


            _recorder.startRecording();
            _isStartRecording = true;


        } catch (Exception e) {
            LogWriter.e(e);
            stopRecord();
        }
    }

    public void stopRecord()
    {
        // Both flags are cleared before stopping, so a pending delayed start is skipped even if
        // stopRecording throws.
        ActionRecordVoice.IS_USER_RUN_RECORDER = false;
        _isStartRecording = false;
        try {
            _recorder.stopRecording();

        } catch (Exception e) {
            LogWriter.e(e);
        }
    }
    public int getOutputDuration()
    {
        // Zero means not yet known. In that case the file is opened once with a throwaway player
        // to read its length, and the value is cached. It stays 0 when there is no file or the
        // player remains Idle, so the next call tries again.
        if(_duration == 0)
        {
            try {
                if(_outputFile != null)
                {
                    SmartPlayer player = new SmartPlayer();
                    player.cmdOpenFile(_outputFile, false);
                    if(player.getState() != EPlayerState.Idle)
                        _duration = player.cmdDuration(_outputFile);
                    player.cmdReset();
                }
            }
            catch (Exception ex){
                LogWriter.e(ex);
            }
        }
        return _duration;
    }

    public void startPlayRecord()
    {
        // onPlay also refreshes the cached duration, so getOutputDuration afterwards returns the
        // length reported by playback.
        inputContext().play(new MediaServerV2.IMediaServerListener() {
            @Override
            public void onPlay(int duration) {
                _duration = duration;
                if(_listener != null) _listener.audioStarted(duration);
            }

            @Override
            public void onStop(int position) {
                if(_listener != null) _listener.audioStopped(position);
            }
        });
    }

    public void stopPlayRecord()
    {
        inputContext().stop();
    }

    public String getOutputFile()
    {
        return _outputFile;
    }
    private MediaPlayer getPlayerNotification()
    {
        // Created on first use and reused afterwards, so each later start replays the same player.
        if(_playerNotification == null)
                _playerNotification = MediaPlayer.create(ContextHelper.getApplicationContext(), R.raw.sound_record_pic);
        return _playerNotification;
    }

    public interface IActionRecordVoiceListener
    {
        void recordStarted();
        void audioStarted(int duration);
        void audioStopped(int position);
    }
    public interface IRecordVoicePaths
    {
        File generateFile(String dialogId);
    }
}
