package com.daltador.alive.common.help_classes;

/**
 * Bit values that may be combined, e.g. CALLS | VIDEO_OUT = 5.
 */
public class VoipRestrictions
{

	/**
	 * No restrictions
	 */
	public static final int NONE = 0;

	/**
	 * Restrict normal calls
	 */
	public static final int CALLS = 1;

	/**
	 * Restrict incoming video.
	 */
	public static final int VIDEO_IN = 2;

	/**
	 * Restrict outgoing video.
	 */
	public static final int VIDEO_OUT = 4;
}
