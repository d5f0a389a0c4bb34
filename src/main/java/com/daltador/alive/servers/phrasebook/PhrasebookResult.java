/*
 * A plain holder for a phrasebook query result. Its public fields are filled by the producer and
 * may be left null. The has* checks test for null only.
 */
package com.daltador.alive.servers.phrasebook;

import com.daltador.alive.common.entities.phrasebook.JPhraseBook;
import com.daltador.alive.common.entities.phrasebook.JPhrasebookCategory;
import com.daltador.alive.common.entities.phrasebook.PhrasebookEntryBase;
import com.daltador.alive.common.entities.products.PhrasebookHeader;
import com.daltador.alive.entities.favorites.EntryFavoritePhrase;

import java.util.List;

public class PhrasebookResult {

	public int                               PhrasebookId;
	public int                               CategoryId;
	public String                            Language;
	public List<JPhrasebookCategory>         Categories;
	public List<JPhraseBook>                 Pharsebooks;
	public List<PhrasebookHeader>            PhrasebookHeaders;
	public List<PhrasebookEntryBase>         Phrases;
	public List<PhrasebookEntryBase>         FavoritePhrases;
	public List<EntryFavoritePhrase>         FavoritePhraseEntryResult;
	public String SearchText;

	/**
	 * Returns true for an empty list too; only a null list counts as absent.
	 */
	public boolean hasCategories() {
		return Categories != null;
	}

	/**
	 * Same rule as hasCategories: non-null means present, even when empty.
	 */
	public boolean hasPhrases() {
		return Phrases != null;
	}
}
