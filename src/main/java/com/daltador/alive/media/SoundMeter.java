/*
 * Measures the microphone level. start sets up a MediaRecorder that writes to /dev/null, so
 * nothing is kept, and getAmplitude returns the peak since the last call, up to
 * MAX_AMPLITUDE_VALUE.
 */
package com.daltador.alive.media;

import android.media.MediaRecorder;

import java.io.IOException;

public class SoundMeter {
	private MediaRecorder _recorder = null;
	public static final int MAX_AMPLITUDE_VALUE = 32767;
	
	// **** Operations
	public void start() throws IOException {
		
		// A second start while recording does nothing.
		if (_recorder == null) {
			_recorder = new MediaRecorder();
			_recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			_recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
			_recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
	        _recorder.setOutputFile("/dev/null");
	        _recorder.setAudioEncodingBitRate(0x0040);
	        _recorder.setAudioSamplingRate(0x0010);
	        _recorder.setAudioChannels(1);
	        try {
	        	_recorder.prepare(); 
	        	_recorder.start();
	        } catch (IOException | RuntimeException e) {
	        	// If prepare or start fails, the recorder is released and cleared before
	        	// rethrowing, so start can be tried again.
	        	_recorder.release();
	        	_recorder = null;
	        	throw e;
	        }
	    }
	}
	
	public void stop() {
		if (_recorder != null) {
			try {
				_recorder.stop();
			} finally {
				_recorder.release();
				_recorder = null;
			}
		}
	}
	
	public double getAmplitude() {
		// Returns 0 when not recording.
		if (_recorder != null)
			return (_recorder.getMaxAmplitude());
		else
			return 0;
	}
}
