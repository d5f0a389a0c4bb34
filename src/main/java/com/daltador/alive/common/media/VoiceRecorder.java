/*
 * Records audio to a file through RehearsalAudioRecorder and, while recording, reports the
 * recorder's peak amplitude to a listener every 50 ms through a Handler. Calls go prepareRecorder,
 * then startRecording, then stopRecording; prepareRecorder first releases any earlier recorder.
 * The recording state is static, so every instance shares it.
 */
package com.daltador.alive.common.media;

import android.os.Environment;
import android.os.Handler;

import java.io.IOException;

public class VoiceRecorder
{
    private static final int AMPLITUDE_LISTEN_DELAY = 50;// ms
    public static final int MAX_AMPLITUDE_VALUE = 32767;

    public static enum EState
    {
        IDLE,
        RECORDING
    }

    /**
     * Shared by all instances: it shows the last start or release made by any recorder.
     */
    private static EState STATE = EState.IDLE;

    /**
     * new Handler() binds to the looper of the thread that builds this object, where the amplitude
     * polls then run.
     */
    private Handler _handler = new Handler();
    private IAmplitudeListener _amplitudeListener;

    private RehearsalAudioRecorder _mediaRecorder;

    /**
     * It reposts itself only while both the listener and the recorder are set, so releasing the
     * recorder or clearing the listener ends the polling.
     */
    private Runnable _amplitudeRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            if(_amplitudeListener != null && _mediaRecorder != null)
            {
                _amplitudeListener.onListeningAmplitude(_mediaRecorder.getMaxAmplitude(), MAX_AMPLITUDE_VALUE);
                _handler.postDelayed(_amplitudeRunnable, AMPLITUDE_LISTEN_DELAY);
            }
        }
    };

    public static EState getState()
    {
        return STATE;
    }

    public void setAmplitudeListener(IAmplitudeListener listener)
    {
        _amplitudeListener = listener;
    }

    public void prepareRecorder(String fileName) throws Exception
    {
        releaseRecorder();

        // Retry until the recorder reaches the INITIALIZING state or the attempts run out
        int iterationCount = 0;
        do
        {
            if (_mediaRecorder != null)
            {
                _mediaRecorder.release();
            }
            _mediaRecorder = new RehearsalAudioRecorder(false, 1, 2, 3, 32000, 44100, 1);
        }
        // The non-short-circuit & checks both conditions on each pass; once the count reaches its
        // limit the loop ends even if the recorder never reached INITIALIZING.
        while ((++iterationCount < 44100)
                & _mediaRecorder.getState() != RehearsalAudioRecorder.State.INITIALIZING);

        final String state = Environment.getExternalStorageState();
        if (!(state.equals(Environment.MEDIA_MOUNTED)))
        {
            // The new recorder has already been created and stays assigned when this is thrown.
            throw new IOException("SD Card is not mounted. It is " + state
                    + ".");
        }
        _mediaRecorder.setOutputFile(fileName);

        _mediaRecorder.prepare();
    }

    public void startRecording()
    {
        try
        {
            _mediaRecorder.start();
            startListenAmplitude();
        }
        finally
        {
            // In finally, so the state becomes RECORDING even when start throws, though the
            // exception still propagates.
            STATE = EState.RECORDING;
        }
    }

    private void releaseRecorder()
    {
        try
        {
            if(_mediaRecorder != null)
            {
                // stop may throw; release still runs, the error is swallowed and state still
                // returns to IDLE.
                try
                {
                    _mediaRecorder.stop();// note that a runtime exception can be thrown
                }
                finally
                {
                    _mediaRecorder.release();
                    _mediaRecorder = null;
                }
            }
        }
        catch (Exception e)
        {
        }
        finally
        {
            STATE = EState.IDLE;
        }
    }

    public void stopRecording()
    {
        releaseRecorder();
        // Release comes first and nulls the recorder, so a poll already queued exits without
        // reposting.
        stopListenAmplitude();
    }

    private void startListenAmplitude()
    {
        // A listener set after recording starts receives no polls until the next start.
        if(_amplitudeListener != null)
        {
            _handler.post(_amplitudeRunnable);
        }
    }

    private void stopListenAmplitude()
    {
        _handler.removeCallbacks(_amplitudeRunnable);
    }
}
