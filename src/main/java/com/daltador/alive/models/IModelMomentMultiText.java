/*
 * Moment content counterpart of IModelMessageMultiText. It has the same step, longest-step and
 * view members, plus audio playback and asset state, but lacks the message and translation
 * contracts.
 */
package com.daltador.alive.models;

import com.daltador.alive.common.media.EAudioState;
import com.daltador.alive.models.moment.IModelMomentContent;

import java.util.List;

public interface IModelMomentMultiText extends IModelMomentContent {
	boolean isSingleStep();

	MultiTextStep step();

	boolean hasAudio();

	List<MultiTextStep> getAllSteps();

	boolean nextStep();

	void setView(IViewMessageMultiText view);
	
	void compareAndResetView(IViewMessageMultiText view);
	
	MultiTextStep getLongestStep();

	void setLongestStep(MultiTextStep step);
	
	EAudioState getAudioState();
	void play();
	void stop();
	EAssetState getAssetState();
}
