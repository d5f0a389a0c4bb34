/*
 * Carries a single SmileGroup, supplied at construction and replaceable through setSmile; the
 * class holds no other state.
 */
package com.daltador.alive.entities.event;

import com.daltador.alive.help_classes.smiles.SmileGroup;

public class RoomAddSmileEvent {
    private SmileGroup smile;

    public RoomAddSmileEvent(SmileGroup smile) {
        this.smile = smile;
    }

    public SmileGroup getSmile() {
        return smile;
    }

    public void setSmile(SmileGroup smile) {
        this.smile = smile;
    }
}
