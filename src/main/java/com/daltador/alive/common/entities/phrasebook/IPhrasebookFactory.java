/*
 * Factory contract whose single method returns phrasebook entries, phrases or categories, as a
 * list.
 */
package com.daltador.alive.common.entities.phrasebook;

import java.util.List;

public interface IPhrasebookFactory
{
	List<PhrasebookEntryBase> createCategories();
}
