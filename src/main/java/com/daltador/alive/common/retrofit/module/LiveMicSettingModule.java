/*
 * Wraps a single LiveVoiceInfo in the live_voice field on top of EmptyModule; getLive_voice
 * returns null until it is set.
 */
package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.entities.LiveVoiceInfo;

public class LiveMicSettingModule extends EmptyModule {

    private LiveVoiceInfo live_voice;

    public LiveVoiceInfo getLive_voice() {
        return live_voice;
    }

    public void setLive_voice(LiveVoiceInfo live_voice) {
        this.live_voice = live_voice;
    }
}
