/*
 * An immutable pair of display flags for showing the phrasebook, with two preset instances.
 */
package com.daltador.alive.servers.phrasebook;

public class PhrasebookShowParams {

	/**
	 * CHAT is neither full screen nor all languages; MOMENTS sets both flags.
	 */
	public static PhrasebookShowParams CHAT    = new PhrasebookShowParams(false, false);
	public static PhrasebookShowParams MOMENTS = new PhrasebookShowParams(true, true);

	private final boolean _isFullScreen;
	private final boolean _isAllLanguages;

	/**
	 * The first argument is stored as the full-screen flag.
	 */
	public PhrasebookShowParams(boolean isFullSize, boolean isAllLanguages) {
		_isFullScreen = isFullSize;
		_isAllLanguages = isAllLanguages;
	}

	public boolean isFullScreen() {
		return _isFullScreen;
	}

	public boolean isAllLanguages() {
		return _isAllLanguages;
	}
}
