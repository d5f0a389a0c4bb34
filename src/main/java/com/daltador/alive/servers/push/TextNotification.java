/*
 * A notification made of fixed text plus an optional deep link. setDlink is package-private and
 * returns this, so the link can be chained on after construction.
 */
package com.daltador.alive.servers.push;

public class TextNotification implements ITextNotification {

	private final String _text;
	/**
	 * Stays null unless setDlink is called.
	 */
	private String _dlink;

	public TextNotification(String text) {
		this._text = text;
	}

	TextNotification setDlink(String dlink) {
		this._dlink = dlink;
		return this;
	}

	@Override
	public String getDlink() {
		return _dlink;
	}

	@Override
	public String getText() {
		return _text;
	}
}
