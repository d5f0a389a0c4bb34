/*
 * Wraps a vocabulary list, created only through the content factory; getVocabs returns that same
 * list reference, typed as a Collection.
 */
package com.daltador.alive.ui.view_controller.input_methods;

import com.daltador.alive.models.ModelVocab;

import java.util.Collection;
import java.util.List;

public class VocabContent {
	private List<ModelVocab> _vocabs;

	private VocabContent() {
	}

	public static VocabContent content(List<ModelVocab> vocabs) {
		VocabContent content = new VocabContent();
		content._vocabs = vocabs;
		return content;
	}

	public Collection<ModelVocab> getVocabs() {
		return _vocabs;
	}
}
