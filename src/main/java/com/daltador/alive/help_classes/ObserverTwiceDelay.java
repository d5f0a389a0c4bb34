package com.daltador.alive.help_classes;

public class ObserverTwiceDelay {
	/**
	 * Delay in milliseconds.
	 */
	private final int _delay;
	private long _startCloseTime;

	public ObserverTwiceDelay(int delay) {
		_delay = delay;
	}

	/**
	 * Returns <b>true</b> if less than {@link #_delay} ms have passed since the last recorded call;
	 * otherwise records the current time and returns <b>false</b>.
	 */
	public boolean isCanExecute() {
		// Time is recorded only when false is returned, so calls within the window don't extend
		// it.
		boolean result = _startCloseTime + _delay > System.currentTimeMillis();
		if (!result) _startCloseTime = System.currentTimeMillis();
		return result;
	}
}
