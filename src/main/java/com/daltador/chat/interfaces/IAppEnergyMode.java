/*
 * Supplies polling timing: whether the chat life stamp is alive, the poll delay, and an
 * AtomicInteger restart marker.
 */
package com.daltador.chat.interfaces;

import java.util.concurrent.atomic.AtomicInteger;

public interface IAppEnergyMode {
	boolean getChatLifeStampIsAlive();
	long getChatPollDelay();
	AtomicInteger getChatRestartMarker();
}
