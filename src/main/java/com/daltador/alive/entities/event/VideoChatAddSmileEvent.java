/*
 * Holds one SmileGroup, set by the constructor and replaceable through setSmile. The group is
 * stored by reference.
 */
package com.daltador.alive.entities.event;

import com.daltador.alive.help_classes.smiles.SmileGroup;

public class VideoChatAddSmileEvent {

    private SmileGroup smile;

    public VideoChatAddSmileEvent(SmileGroup smile) {
        this.smile = smile;
    }

    public SmileGroup getSmile() {
        return smile;
    }

    public void setSmile(SmileGroup smile) {
        this.smile = smile;
    }
}
