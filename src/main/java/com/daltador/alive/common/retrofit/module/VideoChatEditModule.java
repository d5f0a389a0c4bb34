/*
 * Wraps one VideoChatInfo under the live_multi field and extends EmptyModule; the getter returns
 * the stored reference, or null if it was never set.
 */
package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.entities.VideoChatInfo;

public class VideoChatEditModule extends EmptyModule {

    private VideoChatInfo live_multi;

    public VideoChatInfo getLive_multi() {
        return live_multi;
    }

    public void setLive_multi(VideoChatInfo live_multi) {
        this.live_multi = live_multi;
    }

}
