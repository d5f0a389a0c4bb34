/*
 * Wraps a chat message with a user id and a secondary kind, and answers which media upload the
 * message needs by testing its type bits. Each check reads the message's current type, so the
 * answers change if the type changes later, as when AssetManager clears PARTIAL.
 */
package com.daltador.alive.servers.chat.assets;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.chat.servers.IChatMessage;
import com.daltador.chat.servers.MessageType;

public class MessageAsset
{
	/**
	 * TYPE_2_NONE is what the two-argument constructor stores.
	 */
	public static final int TYPE_2_NONE = 0;
	public static final int TYPE_2_VIDEO_THUMB = 1;

	private static final MessageType AUDIO = new MessageType(MessageType.AUDIO);
	private static final MessageType IMAGE = new MessageType(MessageType.IMAGE);
	private static final MessageType VIDEO = new MessageType(MessageType.VIDEO);

	private static final MessageType DECORATOR = new MessageType(MessageType.DECORATOR);

	private final IChatMessage _message;
	private final String _userId;
	private final int _type2;

	public MessageAsset(String userId, IChatMessage message)
	{
		this(userId, message, TYPE_2_NONE);
	}

	public MessageAsset(String userId, IChatMessage message, int type2)
	{
		_message = message;
		_userId = userId;
		_type2 = type2;
	}

	public IChatMessage getMessage()
	{
		return _message;
	}

	public int getType2()
	{
		return _type2;
	}

	public String getUuid()
	{
		return getMessage().getUuid();
	}

	public boolean isAudio()
	{
		IChatMessage msg = getMessage();
		if (msg.isDecorator())
		{
			// A decorator also counts as audio when any bit of the 0x22 mask is set in its type2,
			// whatever its main type is.
			if ((msg.getType2() & 0x22) != 0)
				return true;
		}
		return AUDIO.in(msg.getType());
	}

	public boolean isImage()
	{
		return IMAGE.in(getMessage().getType());
	}

	public boolean isVideo()
	{
		return VIDEO.in(getMessage().getType());
	}

	/**
	 * A message is valid only when it has a non-empty chat UID.
	 */
	public boolean isValid()
	{
		return !StringHelper.isEmpty(getMessage().getChatUID());
	}

	public boolean isDecorator()
	{
		return DECORATOR.in(getMessage().getType());
	}

	/**
	 * The local chat and message ids are used together with the uuid to find the stored asset
	 * record.
	 */
	public int getChatLocalId()
	{
		return _message.getChatId();
	}

	public int getMessageLocalId()
	{
		return _message.getId();
	}

	public String getUserId()
	{
		return _userId;
	}

	public String getEndpoints()
	{
		return getMessage().getDataModel(false).getEndpoints();
	}
}
