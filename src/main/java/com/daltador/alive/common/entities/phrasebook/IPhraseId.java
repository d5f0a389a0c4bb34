/*
 * Entry that is also JSON-serializable and identifies a phrase by phrasebook, phrase and category
 * ids.
 */
package com.daltador.alive.common.entities.phrasebook;

import com.daltador.alive.common.data_access_layer.providers.IEntry;
import com.daltador.alive.common.serialization.JsonHelper;

public interface IPhraseId extends IEntry, JsonHelper.IJson
{
	int getPhrasebookId();
	int getPhraseId();
	int getCategoryId();
}
