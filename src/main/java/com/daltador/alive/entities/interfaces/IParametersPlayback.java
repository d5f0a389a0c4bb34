/*
 * Playback settings: media and sound permissions, word display options, word order, slide count,
 * colors and play mode. Each getter and setter pair carries one OverrideAttribute alias shared by
 * both.
 */
package com.daltador.alive.entities.interfaces;

import com.daltador.alive.entities.Common;

public interface IParametersPlayback {
	void copyFrom(IParametersPlayback value);

	boolean isEquals(IParametersPlayback value);

	
	@OverrideAttribute(alias = "ReduceIfLarge")
	boolean isReduceIfLarge();
	@OverrideAttribute(alias = "ReduceIfLarge")
	void setIsReduceIfLarge(boolean reduceIfLarge);


	@OverrideAttribute(alias = "AllowPicture")
	boolean isAllowPicture();
	@OverrideAttribute(alias = "AllowPicture")
	void setIsAllowPicture(boolean allowPicture);


	/**
	 * The alias AllowPicSound does not follow the method name, so search by alias as well when
	 * tracing this setting.
	 */
	@OverrideAttribute(alias = "AllowPicSound")
	boolean isAllowPictureAudio();
	@OverrideAttribute(alias = "AllowPicSound")
	void setIsAllowPictureAudio(boolean allowPicRecord);


	@OverrideAttribute(alias = "AllowSound")
	boolean isAllowAudio();
	@OverrideAttribute(alias = "AllowSound")
	void setIsAllowAudio(boolean allowRecord);


	@OverrideAttribute(alias = "AllowVideo")
	boolean isAllowVideo();
	@OverrideAttribute(alias = "AllowVideo")
	void setIsAllowVideo(boolean videoAllow);


	@OverrideAttribute(alias = "WordWithPicture")
	boolean isWordWithPicture();
	@OverrideAttribute(alias = "WordWithPicture")
	void setIsWordWithPicture(boolean wordWithPicture);


	/**
	 * The alias is spelled WordWithWideo, identically on the getter and the setter.
	 */
	@OverrideAttribute(alias = "WordWithWideo")
	boolean isWordWithVideo();
	@OverrideAttribute(alias = "WordWithWideo")
	void setIsWordWithVideo(boolean withVideo);


	@OverrideAttribute(alias = "ForceAudio")
	boolean isForceAudio();
	@OverrideAttribute(alias = "ForceAudio")
	void setIsForceAudio(boolean voiceEnabled);


	@OverrideAttribute(alias = "RotateMedia")
	boolean isRotateMedia();
	@OverrideAttribute(alias = "RotateMedia")
	void setIsRotateMedia(boolean rotateImage);


	@OverrideAttribute(alias = "KeepVoice")
	boolean isKeepVoice();
	@OverrideAttribute(alias = "KeepVoice")
	void setIsKeepVoice(boolean expandPic);


	@OverrideAttribute(alias = "WordsOrder")
	Common.EWordsOrder getWordsOrder();
	@OverrideAttribute(alias = "WordsOrder")
	void setWordsOrder(Common.EWordsOrder value);


	/**
	 * The back colors and PlayMode have no setter here, so they are changed through the returned
	 * objects.
	 */
	@OverrideAttribute(alias = "BackColor")
	IParametersColor getBackColor();


	@OverrideAttribute(alias = "BackMediaColor")
	IParametersColor getBackMediaColor();


	@OverrideAttribute(alias = "SlidesCount")
	int getSlidesCount();
	@OverrideAttribute(alias = "SlidesCount")
	void setSlidesCount(int value);

	@OverrideAttribute(alias = "PlayMode")
	IParametersPlayMode getPlayMode();

}
