/*
 * Text support extended with copying, availability and presence checks for a translation.
 */
package com.daltador.alive.models;

public interface ISupportTranslation extends ISupportText {
	String copyTranslation();
	boolean canBeTranslated();
	boolean hasTranslation() ;
}
