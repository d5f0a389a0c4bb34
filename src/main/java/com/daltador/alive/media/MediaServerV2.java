/*
 * Extends the shared MediaServerV2 with what is being played, as a play type plus numeric and
 * string ids that reset clears. The repeat-audio check reads a developer setting from AppConfig.
 */
package com.daltador.alive.media;

import com.daltador.alive.help_classes.config.AppConfig;

public class MediaServerV2 extends com.daltador.alive.common.media.MediaServerV2 {
	public enum EPlayType {
    	CHAT_MESSAGE, PHRASE, PHRASE_DICTION, VOCAB, AUDIO_TRANSLATE , MOMENT, RECORD
    }
	
	public EPlayType PlayType;
	public int Id;
	public String IdString = "";
	
	@Override
	protected boolean isRepeatAudioToVoiceCell() {
		return AppConfig.getInstance().getSettingsDeveloper().isRepeatAudioToVoiceCell();
	}
	
	@Override
	public void reset() {
		PlayType = null;
		Id = 0;
		IdString = "";
	}
	
}
