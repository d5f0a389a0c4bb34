/*
 * A sticker message cell, using the left layout for incoming messages and the right layout for
 * outgoing ones. getSticker reads the sticker name from the model's data on first use and caches
 * it, falling back to an empty string when the data has no sticker or its name is empty.
 */
package com.daltador.alive.models;

import android.text.TextUtils;

import com.daltador.alive.entities.Common;
import com.daltador.alive.servers.chat.IChatRoomModel;
import com.daltador.chat.entities.EntrySticker;
import com.daltador.chat.servers.MessageType;

public class ModelMessageSticker extends ModelMessageSingle
{
	private String _sticker;

	ModelMessageSticker(final boolean isIncoming, final IChatRoomModel chat)
	{
		super(isIncoming, chat);
	}

	@Override
	public int getType()
	{
		return MessageType.STICKER;
	}

	@Override
	public Common.EChatCellLayout getChatCellLayoutId()
	{
		return isIncoming() ? Common.EChatCellLayout.STICKER_LEFT : Common.EChatCellLayout.STICKER_RIGHT;
	}

	public String getSticker()
	{
		// Cached once per instance. invalidate does not clear it, so a later putMessage keeps the
		// old sticker.
		if (_sticker == null)
		{
			EntrySticker sticker = getModel().getData(false).getSticker();
			if (sticker == null || TextUtils.isEmpty(sticker.getSticker()))
			{
				_sticker = "";
			}
			else
			{
				_sticker = sticker.getSticker();
			}
		}

		return _sticker;
	}
}
