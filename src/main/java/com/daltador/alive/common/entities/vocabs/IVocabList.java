/*
 * Contract for a vocab list that contains IVocab entries and exposes its identifiers, reference
 * name, version, state, type and entries.
 */
package com.daltador.alive.common.entities.vocabs;

import com.daltador.alive.common.data_access_layer.providers.IContainer;

import java.util.List;

public interface IVocabList extends IContainer<IVocab>
{

	@Override
	int getId();

	int getGlobalId();

	String getReferenceName();

	int getSortKey();

	String getData();

	int getVersion();

	int getState();

	int getType();

	List<IVocab> getVocabs();

	void setId(int id);
}
