/*
 * Abstract base for chat message view models. It records whether a message is incoming, supplies
 * the app language from the environment, and leaves date, ids, type, layout, state and message
 * storage to subclasses. createViewModel wraps the stored message's type in MessageType, picks one
 * concrete subclass by testing type flags in a fixed order, then hands it the message through
 * putMessage. Types that MessageType reports as unsupported get a not-supported text model.
 */
package com.daltador.alive.models;

import com.daltador.alive.entities.Common;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.servers.chat.IChatRoomModel;
import com.daltador.alive.servers.chat.MessageModel;
import com.daltador.chat.servers.IChatMessage;
import com.daltador.chat.servers.MessageType;

import java.util.Date;

public abstract class ModelMessageBase extends ModelChatItem {
	@Override
	public boolean isIncoming() {
		return _isIncoming;
	}

	/**
	 * Fixed at construction; nothing here changes it.
	 */
	private boolean _isIncoming;

	protected ModelMessageBase(boolean isIncoming, IChatRoomModel chat) {
		super(chat);
		_isIncoming = isIncoming;
	}

	/**
	 * Lets subclasses choose language-specific entries, as ModelMessageAudio does for audio.
	 */
	protected String getApplicationLanguage() {
		return HPLanguageHelper.getCurrentAppLanguage(getEnvironment());
	}

	public
	abstract void invalidate();

	@Override
	public
	abstract Date getDate();

	@Override
	public
	abstract int getId();

	@Override
	public
	abstract
	int getType();

	@Override
	public boolean isMessage() {
		return true;
	}

	@Override
	public
	abstract
	Common.EChatCellLayout getChatCellLayoutId();

	public
	abstract MessageModel getMessage();

	@Override
	public
	abstract int getMessageId();

	public
	abstract Common.EChatCellState getMessageState();

	/**
	 * Base defaults; subclasses opt in by overriding them.
	 */
	public boolean isNotSupported() {
		return false;
	}

	public boolean isSupportComment() {
		return false;
	}

	public abstract void putMessage(MessageModel message);

	@Override
	public abstract
	boolean lessPosition(IChatItem sibling);

	public static ModelMessageBase createViewModel(MessageModel message, IChatRoomModel chat) {
		// The lower-level IChatMessage supplies both the type bits and the incoming flag used
		// below.
		IChatMessage bllMessage = message.getMessage();
		MessageType type = new MessageType(bllMessage.getType());

		ModelMessageBase viewMessage;
		if (type.isSupported()) {
			// A type can match several of these checks, so the first match wins. The combined
			// auto-translated flags come first, then the multi-language ones, then TEXT_AUDIO
			// ahead of plain AUDIO.
			if (type.contains(MessageType.MULTI_LANG_TEXT_AUDIO_AUTO_TRANSLATED)
				|| type.contains(MessageType.MULTI_LANG_TEXT_AUTO_TRANSLATED))
				viewMessage = new ModelMessageMultiTextAutoTranslated(bllMessage.isIncoming(), chat);
			else if (type.contains(MessageType.MULTI_LANG_TEXT_AUDIO)
				|| type.contains(MessageType.MULTI_LANG_TEXT))
				viewMessage = new ModelMessageMultiText(bllMessage.isIncoming(), chat);
			else if (type.contains(MessageType.TEXT_AUDIO))
				viewMessage = new ModelMessageAudioText(bllMessage.isIncoming(), chat);
			else if (type.contains(MessageType.AUDIO))
				viewMessage = new ModelMessageAudio<>(bllMessage.isIncoming(), chat);
			else if (type.contains(MessageType.IMAGE))
				viewMessage = new ModelMessageImage(bllMessage.isIncoming(), chat);
			else if (type.contains(MessageType.VIDEO))
				viewMessage = new ModelMessageVideo(bllMessage.isIncoming(), chat);
			else if (type.contains(MessageType.ADVERTISEMENT))
				viewMessage = new ModelMessageAdvertisement(bllMessage.isIncoming(), chat);
			else if (type.contains(MessageType.GAME_SETTINGS))
				viewMessage = new ModelMessageGameStart(bllMessage.isIncoming(), chat);
			else if (type.contains(MessageType.GAME_STEP_INFO))
				viewMessage = new ModelMessageGameInfo(bllMessage.isIncoming(), chat);
			else if (type.contains(MessageType.SERVICE))
				viewMessage = new ModelMessageRelease(bllMessage.isIncoming(), chat);
			else if (type.contains(MessageType.STICKER))
				viewMessage = new ModelMessageSticker(bllMessage.isIncoming(), chat);
			else if (type.contains(MessageType.CALL))
				viewMessage = new ModelMessageCall(bllMessage.isIncoming(), chat);
			else
				viewMessage = new ModelMessageText(bllMessage.isIncoming(), chat);
		} else
			viewMessage = new ModelMessageTextNotSupported(bllMessage.isIncoming(), chat);

		// The message is given only after construction, so subclass constructors cannot depend on
		// it.
		viewMessage.putMessage(message);
		return viewMessage;
	}

	/**
	 * Passes chat and status straight to ModelAggregator.
	 */
	public static ModelAggregator createViewModelAggregator(IChatRoomModel chat, int status) {
		return new ModelAggregator(chat, status);
	}
}
