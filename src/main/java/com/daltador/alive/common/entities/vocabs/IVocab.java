/*
 * Contract for a single vocab entry; Vocab implements it and treats a global id of -1 as an entry
 * not in the list.
 */
package com.daltador.alive.common.entities.vocabs;

import com.daltador.alive.common.data_access_layer.providers.IEntry;

public interface IVocab extends IEntry
{

	@Override
	int getId();

	int getGlobalId();

	int getVocabId();

	String getMeaning();

	int getSortKey();

	String getAudioTag();

	String getData();

	void setId(int id);

	void setVocabId(int id);

	int getState();

	int getType();

	boolean isNotInList();
}
