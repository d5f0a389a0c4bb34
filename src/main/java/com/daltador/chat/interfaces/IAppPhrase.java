/*
 * Describes one phrase by phrasebook, category and phrase ids. It returns translations keyed by
 * String for a given text-attributes value.
 */
package com.daltador.chat.interfaces;

import com.daltador.alive.common.entities.phrasebook.PhraseTranslation;

import java.util.Map;

public interface IAppPhrase {

	Map<String, PhraseTranslation> getTranslations(int textAttributes);
	int getTextAttributes();
	int getPhrasebookId();
	int getCategoryId();
	int getPhraseId();
}
