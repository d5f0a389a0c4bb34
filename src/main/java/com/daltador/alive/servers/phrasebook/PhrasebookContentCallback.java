/*
 * Base class for receiving phrasebook content. Every method is an empty no-op, so a subclass
 * overrides only the results it needs, and each result arrives as a PhrasebookContent.
 */
package com.daltador.alive.servers.phrasebook;

import com.daltador.alive.ui.view_controller.input_methods.PhrasebookContent;

public abstract class PhrasebookContentCallback {

	public void onPhrasebookHeaders(PhrasebookContent phrasebookHeaders) {
	}

	public void onCategories(PhrasebookContent categories) {
	}

	public void onPhrases(PhrasebookContent phrases) {
	}

	public void onFavoritePhrase(PhrasebookContent phrases) {
	}

	public void onPhrasebook(PhrasebookContent phrasebook) {
	}

	public void onSearchPhrases(PhrasebookContent phrases) {
	}
}
