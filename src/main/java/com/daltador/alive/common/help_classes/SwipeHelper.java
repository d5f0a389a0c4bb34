/*
 * Converts a fixed 100dp swipe threshold to pixels once and caches it.
 */
package com.daltador.alive.common.help_classes;

import android.content.res.Resources;

public class SwipeHelper {

	private static int SwipeDistance = -1;
	private final static int swipeDistanceDp = 100;

	public static int getSwipeDistance(Resources res) {
		if (SwipeDistance == -1) {
			// -1 marks not yet computed; adding 0.5 rounds, e.g. density 1.337 gives 134.2, cast
			// to 134. Later calls keep this value even when given Resources with another density.
			SwipeDistance = (int) (res.getDisplayMetrics().density * swipeDistanceDp + 0.5f);
		}
		return SwipeDistance;
	}
}
