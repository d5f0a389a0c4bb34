/*
 * Bit-flag attributes describing the content of a chat text, built on AbstractFlags. Each named
 * constant holds one distinct bit, from 1 up to 1 << 7, with NONE as 0.
 */
package com.daltador.chat.servers.chat;

import com.daltador.alive.common.help_classes.AbstractFlags;

public class TextAttributes extends AbstractFlags<TextAttributes> {
	public static final TextAttributes NONE = new TextAttributes(0);
	public static final TextAttributes CLEAR_TEXT = new TextAttributes(1);
	public static final TextAttributes ONLY_SMILE = new TextAttributes(1 << 1);
	public static final TextAttributes ONLY_SMILES = new TextAttributes(1 << 2);
	public static final TextAttributes SMILES = new TextAttributes(1 << 3);
	public static final TextAttributes STYLE = new TextAttributes(1 << 4);
	public static final TextAttributes WEB_URL = new TextAttributes(1 << 5);
	public static final TextAttributes EMAIL = new TextAttributes(1 << 6);

	/**
	 * text is empty, though emotions and/or urls could be
	 */
	public static final TextAttributes EMPTY_TEXT = new TextAttributes(1 << 7);

	/**
	 * DEFAULT is a new instance built from CLEAR_TEXT through the copy constructor rather than the
	 * same object, and it starts from that bit.
	 */
	public static final TextAttributes DEFAULT = new TextAttributes(CLEAR_TEXT);

	public TextAttributes(final TextAttributes other) {
		super(other);
	}

	public TextAttributes(final int attributes) {
		super(attributes);
	}
}
