/*
 * Audio message made of multi-text steps with translation support. It offers the current step, all
 * steps, a stepping call, a stored longest step and view binding.
 */
package com.daltador.alive.models;

import java.util.List;

public interface IModelMessageMultiText<T extends IViewMessageMultiText>
		extends IModelMessageAudio<T>, ISupportTranslation {
	boolean isSingleStep();

	MultiTextStep step();

	boolean hasAudio();

	List<MultiTextStep> getAllSteps();

	boolean nextStep();

	void setView(IViewMessageMultiText view);

	void compareAndResetView(IViewMessage view);

	MultiTextStep getLongestStep();

	void setLongestStep(MultiTextStep step);

}
