package com.daltador.alive.models;

/**
 * Text that can be copied from a message.
 */
public interface ISupportText {
	String copyText();
	boolean isSmilesOnly();
	
	/**
	 * Возвращает комментарии, отмеченные как общедоступные.
	 */
	CharSequence getComment();
}
