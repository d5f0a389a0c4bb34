/*
 * Audio listener view contract that can show a notification, redraw itself and display a
 * vocabulary list for a mask.
 */
package com.daltador.alive.common.entities.phrasebook;

import com.daltador.alive.common.entities.vocabs.IVocabMask;
import com.daltador.alive.common.media.IAudioListener;

public interface IViewPhrase extends IAudioListener
{
	void showNotification();
	void invalidate();
	void showVocabList(IVocabMask mask);
}
