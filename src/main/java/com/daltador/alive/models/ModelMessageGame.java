/*
 * Abstract base for single game messages: subclasses supply the displayed text and a background
 * resource id.
 */
package com.daltador.alive.models;

import com.daltador.alive.servers.chat.IChatRoomModel;

public abstract class ModelMessageGame extends ModelMessageSingle implements IChatGameItem {


	public abstract CharSequence getText();

	public abstract int getBackGroundResource();

	ModelMessageGame(boolean isIncoming, IChatRoomModel chat) {
		super(isIncoming, chat);
	}

}
