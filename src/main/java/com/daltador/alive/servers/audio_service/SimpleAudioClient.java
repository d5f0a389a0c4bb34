/*
 * Minimal audio client with a fixed play type that forwards only play and stop events to an
 * optional media server listener; progress, completion and state changes are dropped.
 */
package com.daltador.alive.servers.audio_service;

import com.daltador.alive.common.media.EAudioState;
import com.daltador.alive.media.MediaServerV2;

public class SimpleAudioClient implements AudioService.IAudioClient {
    private final MediaServerV2.EPlayType _playType;
    /**
     * May be null; each forwarding method checks it first.
     */
    private com.daltador.alive.common.media.MediaServerV2.IMediaServerListener _callback;

    public SimpleAudioClient(MediaServerV2.EPlayType playType, com.daltador.alive.common.media.MediaServerV2.IMediaServerListener callback) {
        _playType = playType;
        _callback = callback;
    }

    @Override
    public void onProgressChanged(int value, int max) {
    }

    @Override
    public MediaServerV2.EPlayType getAudioType() {
        return _playType;
    }

    @Override
    public void setState(EAudioState audioState) {
    }

    @Override
    public void onPlay(int duration) {
        if(_callback != null)
            _callback.onPlay(duration);
    }

    @Override
    public void onStop(int progress) {
        if(_callback != null)
            _callback.onStop(progress);
    }

    @Override
    public void onComplete(int progress) {
    }
}
