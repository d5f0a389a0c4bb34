package com.daltador.alive.microphone;

/**
 * Raises noiseBloom when the mean absolute amplitude of a buffer reaches the sensitivity threshold
 * after the configured duration has elapsed.
 */
public class NoiseBloomService implements MicrophoneWorker.IMicrophoneListener {
    public interface IAnalyseNoiseServiceListener {
        void noiseBloom();
    }

    private final int MIN_SOUND_NOISE = 500;
    private final int MAX_SOUND_NOISE = 23000;
    private IAnalyseNoiseServiceListener _listener;
    private MicrophoneWorker _soundMeter;

    private long _noiseStart;
    private int _middleSoundNoise;
    private int _noiseSensitivity = MIN_SOUND_NOISE;
    private long _noiseDuration;

    /**
     * Maps 0..1 linearly onto 0..23000, floored at 500; e.g. 0.5 gives 11500, and 0.01 gives 230,
     * raised to 500.
     */
    public void setNoiseSensitive(float sensetive){
        if (sensetive < 0 || sensetive > 1) {
            throw new ArithmeticException(String.format("Allowed diapason 0-1. Value:%s", String.valueOf(sensetive)));
        }

        if (sensetive == 0)
            _noiseSensitivity = MIN_SOUND_NOISE;
        else {
            float calc = MAX_SOUND_NOISE * sensetive;
            if (calc > MIN_SOUND_NOISE)
                _noiseSensitivity = (int) calc;
            else
                _noiseSensitivity = MIN_SOUND_NOISE;
        }
    }

    public void setNoiseBloomDuration(long msecond){
        _noiseDuration = msecond;
    }

    public void init(){
        _soundMeter = new MicrophoneWorker();

        // init the meter
        try{
            _soundMeter.init();
        } catch (Exception e){
            _soundMeter = null;
        }
    }

    public void startListenNoise(IAnalyseNoiseServiceListener listener){
        _listener = listener;
        // -1 marks that no timing window is open; the next buffer starts one.
        _noiseStart = -1;

        if (_soundMeter == null){
            _soundMeter = new MicrophoneWorker();

            // init the meter
            try{
                _soundMeter.init();
            } catch (Exception e){
                _soundMeter = null;
            }
        }

        try {
            if (_soundMeter != null) {
                _soundMeter.startRecording();
                _soundMeter.startSampling();
                _soundMeter.setListener(this);
                // A fresh worker reports dead before its thread sets anything, so restart may run
                // right after startSampling.
                if (_soundMeter.isDead()){
                    _soundMeter.restart();
                    _soundMeter.setSleeping(false);
                }
            }
        } catch (Exception ignored) {}
    }

    public void stopListenNoise(){
        if (_soundMeter != null){
            _soundMeter.setRun(false);
            _soundMeter.setSleeping(true);
            _listener = null;
        }
    }

    public void dispose(){
        if (_soundMeter != null)
            _soundMeter.dispose();
    }

    @Override
    public void setBuffer(short[] buffer) {
        if (_listener == null)
            return;

        if (_noiseStart == -1)
            _noiseStart = System.currentTimeMillis();

        // Up to 32768 per sample, so the int sum stays in range for buffers below about 65000
        // samples.
        int amp = 0;
        for (int i = 0; i < buffer.length; i++){
            amp += Math.abs(buffer[i]);
        }
        if (buffer.length == 0) {
            _noiseStart = -1;
            return;
        }
        _middleSoundNoise = amp / buffer.length;

        if (buffer.length != 0){
            // Needs both the elapsed window and the mean amplitude; firing resets the window.
            if (System.currentTimeMillis() - _noiseStart > _noiseDuration &&
                    _middleSoundNoise >= _noiseSensitivity)
            {
                if (_listener != null) {
                    _listener.noiseBloom();
                    _noiseStart = -1;
                }
            }
        }else
            _noiseStart = -1;
    }
}
