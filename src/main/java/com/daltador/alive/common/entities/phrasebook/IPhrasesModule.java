/*
 * Contract for tracking favorite and recent phrases, favorite use counts and whether anything
 * changed.
 */
package com.daltador.alive.common.entities.phrasebook;

public interface IPhrasesModule
{
	boolean isFavorite(JPhrase phrase);
	boolean hasChanges();
	void removeFavorite(JPhrase phrase);
	void addFavorite(JPhrase phrase);
	void putRecent(JPhrase phrase);
	void incrementFavoriteUseCount(JPhrase phrase);
}
