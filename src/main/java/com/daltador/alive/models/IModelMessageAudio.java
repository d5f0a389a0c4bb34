/*
 * Single message with text and audio that can be played, stopped and queried for state.
 */
package com.daltador.alive.models;

import com.daltador.alive.common.media.EAudioState;

public interface IModelMessageAudio<T extends IViewMessageAudio> extends IModelMessageSingle {	
	String getMessageText();
	EAudioState getAudioState();
	void play();
	void stop();
}
