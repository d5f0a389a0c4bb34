/*
 * Two callbacks: toggle a progress indicator, and play a file.
 */
package com.daltador.alive.media;

public interface ILoadPlayer {
	void showProgress(boolean isVisible);
	void playFile(boolean forceShowProgress);
}
