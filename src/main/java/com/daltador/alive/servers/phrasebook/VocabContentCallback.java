/*
 * A callback whose onVocabs does nothing unless a subclass overrides it to receive VocabContent.
 */
package com.daltador.alive.servers.phrasebook;

import com.daltador.alive.ui.view_controller.input_methods.VocabContent;

public class VocabContentCallback {
	public void onVocabs(VocabContent vocabs) {
	}
}
