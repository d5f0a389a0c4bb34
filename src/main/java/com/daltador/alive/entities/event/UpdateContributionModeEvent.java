package com.daltador.alive.entities.event;

public class UpdateContributionModeEvent {

    private int mode;

    public UpdateContributionModeEvent(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }
}
