/*
 * Contract for reading the current energy mode, its two poll delays and its two restart markers,
 * and for switching the mode.
 */
package com.daltador.alive.help_classes.energy_mode;

import java.util.concurrent.atomic.AtomicInteger;

public interface IEnergyMode
{
    AtomicInteger getChatRestartMarker();
    AtomicInteger getSessionRestartMarker();
    long getSessionPollDelay();
    long getChatPollDelay();
    int getMode();

    /**
     *
     * @param energyMode
     * 0 - default.
     * 1 - save plan 1.
     */
    void setMode(int energyMode);
}
