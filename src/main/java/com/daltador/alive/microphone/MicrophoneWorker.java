package com.daltador.alive.microphone;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.daltador.alive.help_classes.LogWriter;

/**
 * Reads 16-bit mono PCM from the microphone at 8000 Hz on a background thread and hands each
 * buffer to the listener.
 */
public class MicrophoneWorker {
    public interface IMicrophoneListener{
        void setBuffer(short[] buffer);
    }

    /**
     * Sample rate shared by the AudioRecord and both getMinBufferSize calls; they must agree.
     */
    private static final int RATE_IN_HERTZ = 8000;
    private int _buffersizebytes, _mSamplesRead;
    /**
     * Static, so every instance shares one sample buffer and the last init decides its size.
     */
    private static short[] _buffer;
    private AudioRecord _audioRecord;
    private Thread _recordingThread;
    /**
     * _bDead and _bDead2 are set together when the sampling loop exits; restart consumes both.
     */
    private Boolean _bRun, _bSleep, _bDead2, _bDead;
    private IMicrophoneListener _listener;


    public MicrophoneWorker(){
        _bDead = _bSleep = _bRun = false;
        // True before any sampling thread exists, so isDead reports true for a fresh worker.
        _bDead2 = true;
    }

    public void setListener(IMicrophoneListener listener) { _listener = listener;  }

    public Boolean isDead(){ return _bDead2; }

    public Boolean getSleep(){ return _bSleep; }

    /**
     * Returns true even when the recorder fails to initialise; callers cannot tell from the
     * result.
     */
    public boolean init() throws Exception {
        try {
            if (!_bRun) {
                _audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC,
                        RATE_IN_HERTZ,
                        AudioFormat.CHANNEL_IN_MONO,
                        AudioFormat.ENCODING_PCM_16BIT,
                        AudioRecord.getMinBufferSize(RATE_IN_HERTZ, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT));

                // On a bad state, returns before the buffer is allocated and _bRun is set.
                if (_audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                    return true;
                }
            }
        } catch (Exception e){
            throw new Exception();
        }

        _buffersizebytes = AudioRecord.getMinBufferSize(RATE_IN_HERTZ, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // Sized by the byte count but typed as shorts, so each read requests that many samples.
        _buffer = new short[_buffersizebytes];
        _bRun = true;
        return true;
    }

    /**
     * Polls once a second until the sampling loop has ended, then rebuilds the recorder and starts
     * a new loop.
     */
    public void restart(){
        if (_audioRecord == null)
            return;
        // wait until the sampling thread has finished
        while (true){
            if (_bDead2){
                _bDead2 = false;
                if (_bDead){
                    _bDead = false;

                    _audioRecord.stop();
                    _audioRecord.release();

                    try {
                        if (!init())
                            continue;

                        startRecording();
                        startSampling();
                    } catch (Exception ignored){}
                }
                return;
            }
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public void setRun(Boolean run) {
        if (run)
            startRecording();
        else
            stopRecording();
    }

    public void setSleeping(Boolean sleeping){ _bSleep = sleeping; }

    public void startRecording() {
        if (_audioRecord == null) {
            try {
                init();
            } catch (Exception e){
                LogWriter.e(e);
            }
            startRecording();
        }
        else
            _audioRecord.startRecording();
    }

    public void startSampling(){
        _recordingThread = new Thread(new Runnable() {
            public void run() {
                // Runs until _bRun is false; the listener receives the shared buffer array, which
                // the next read overwrites.
                while (_bRun)
                {
                    if (_audioRecord != null)
                        _mSamplesRead = _audioRecord.read(_buffer, 0, _buffersizebytes);
                    if (_listener != null)
                        _listener.setBuffer(_buffer);
                }

                // Exit flags picked up by restart.
                _bDead   = true;
                _bDead2  = true;
            }
        });

        _recordingThread.start();
    }

    /**
     * stop() is wrapped because it throws on a recorder that was never started or initialised.
     */
    public void stopRecording() {
        if (_audioRecord != null)
            try{
                _audioRecord.stop();
            } catch (Exception ignored) {}
    }

    /**
     * Stops and releases the recorder without clearing _bRun, so a running sampling loop continues
     * with a null recorder.
     */
    public void dispose(){
        if (_audioRecord != null){
            setSleeping(true);
            setRun(false);
            _audioRecord.release();
            _audioRecord = null;
        }
    }
}
