package com.daltador.alive.common.media;

import android.media.MediaRecorder;

import java.io.IOException;

/**
 * Audio recorder with an explicit state: INITIALIZING after construction, READY after prepare,
 * RECORDING after start, STOPPED after stop, ERROR when a step failed. The compressed mode wraps
 * MediaRecorder with the given source, output format, encoder, bit rate, sample rate and channel
 * count; the uncompressed (raw PCM) mode is not supported and leaves the recorder in ERROR.
 */
public class RehearsalAudioRecorder {

    public enum State {
        INITIALIZING,
        READY,
        RECORDING,
        ERROR,
        STOPPED
    }

    private MediaRecorder _mediaRecorder;
    private State _state;
    private String _filePath;

    /**
     * @param uncompressed  true for raw PCM (not supported), false for MediaRecorder
     * @param audioSource   a MediaRecorder.AudioSource value
     * @param outputFormat  a MediaRecorder.OutputFormat value
     * @param audioEncoder  a MediaRecorder.AudioEncoder value
     * @param bitRate       encoding bit rate, bits per second
     * @param sampleRate    sampling rate, Hz
     * @param channels      number of audio channels
     */
    public RehearsalAudioRecorder(boolean uncompressed, int audioSource, int outputFormat, int audioEncoder,
                                  int bitRate, int sampleRate, int channels) {
        if (uncompressed) {
            _state = State.ERROR;
            return;
        }
        try {
            _mediaRecorder = new MediaRecorder();
            _mediaRecorder.setAudioSource(audioSource);
            _mediaRecorder.setOutputFormat(outputFormat);
            _mediaRecorder.setAudioEncoder(audioEncoder);
            _mediaRecorder.setAudioEncodingBitRate(bitRate);
            _mediaRecorder.setAudioSamplingRate(sampleRate);
            _mediaRecorder.setAudioChannels(channels);
            _state = State.INITIALIZING;
        } catch (RuntimeException e) {
            _state = State.ERROR;
        }
    }

    public State getState() {
        return _state;
    }

    /**
     * Only while INITIALIZING; otherwise the recorder goes to ERROR.
     */
    public void setOutputFile(String fileName) {
        if (_state != State.INITIALIZING) {
            _state = State.ERROR;
            return;
        }
        _filePath = fileName;
        _mediaRecorder.setOutputFile(fileName);
    }

    public void prepare() throws IOException {
        if (_state != State.INITIALIZING || _filePath == null) {
            release();
            _state = State.ERROR;
            return;
        }
        try {
            _mediaRecorder.prepare();
            _state = State.READY;
        } catch (IOException e) {
            _state = State.ERROR;
            throw e;
        }
    }

    public void start() {
        if (_state != State.READY) {
            _state = State.ERROR;
            return;
        }
        _mediaRecorder.start();
        _state = State.RECORDING;
    }

    /**
     * The largest amplitude since the last call while recording, else 0.
     */
    public int getMaxAmplitude() {
        if (_state != State.RECORDING) {
            return 0;
        }
        try {
            return _mediaRecorder.getMaxAmplitude();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public void stop() {
        if (_state != State.RECORDING) {
            _state = State.ERROR;
            return;
        }
        _mediaRecorder.stop();
        _state = State.STOPPED;
    }

    /**
     * Stops a running recording and frees the recorder; the instance cannot be used again.
     */
    public void release() {
        if (_state == State.RECORDING) {
            try {
                stop();
            } catch (RuntimeException e) {
                _state = State.ERROR;
            }
        }
        if (_mediaRecorder != null) {
            _mediaRecorder.release();
            _mediaRecorder = null;
        }
    }
}
