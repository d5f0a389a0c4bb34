/*
 * Pairs an integer push event code with an Android Bundle of parameters; the Bundle is stored as
 * passed, not copied, so later changes by the sender show through getParams().
 */
package com.daltador.alive.entities.event;

import android.os.Bundle;

public class LivePushEvent {
    private int event;
    private Bundle params;

    public LivePushEvent(int event, Bundle params) {
        this.event = event;
        this.params = params;
    }

    public int getEvent() {
        return event;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    public Bundle getParams() {
        return params;
    }

    public void setParams(Bundle params) {
        this.params = params;
    }
}
