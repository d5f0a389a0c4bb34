/*
 * Contract of one chat message model: its MessageModel and chat room, upload progress flags, cell
 * state, asset handling, text and audio notes, emotion, feedback info, and a confirm step taking a
 * decorator. Text, audio and emotion each have a has-check and a decorator getter. getAssetState
 * and getMessageId restate members already declared in IChatItem.
 */
package com.daltador.alive.models;

import com.daltador.alive.entities.Common;
import com.daltador.alive.help_classes.FeedbackInfo;
import com.daltador.alive.help_classes.chat_input.SendDataAudio;
import com.daltador.alive.help_classes.chat_input.SendDataText;
import com.daltador.alive.servers.chat.IChatRoomModel;
import com.daltador.alive.servers.chat.MessageModel;

public interface IModelMessageSingle extends IModelMessage, IChatItem {
	MessageModel getModel();
	IChatRoomModel getChat();
	boolean isShowedUploadProgress();
	boolean isShowedCheckBeforeProgress();
	void setShowedCheckBeforeProgress(boolean value);
	void setShowedUploadProgress(boolean value);
	String getMessageInfo();
	Common.EChatCellState getMessageState();
	void deleteAsset();
	void confirm(ModelDecorator decorator);
	boolean hasNotes();
	void setNotes(SendDataText sendDataText);
	boolean isSupportText();
	ModelDecoratorText getTextDecorator();
	void setAudioNotes(SendDataAudio notes);
	ModelDecoratorAudio getAudioDecorator();
	boolean hasAudioNotes();
	EAssetState getAssetState();
	boolean isDeletedByUser();
	boolean isNotSupported();
	void sendAssetAgain();
	boolean setEmotion(int emotion);
	int getEmotion();
	ModelDecoratorEmotion getEmotionDecorator();
	boolean hasEmotion();	
	FeedbackInfo getFeedbackInfoBubble();
	FeedbackInfo getFeedbackInfoSmile();
	int getMessageId();
}
