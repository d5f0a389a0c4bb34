/*
 * Holds text set from outside for a game system cell. getText returns whatever setText last
 * stored, or null before any call, and the cell layout is always the game-system one.
 */
package com.daltador.alive.models;

import com.daltador.alive.entities.Common;
import com.daltador.alive.servers.chat.IChatRoomModel;

public class ModelMessageGameSystem extends ModelMessageSystemInfo {

	private CharSequence _text;


	public ModelMessageGameSystem(IChatRoomModel chat, int storageId) {
		super(chat, storageId);
	}


	@Override
	public Common.EChatCellLayout getChatCellLayoutId() {
		return Common.EChatCellLayout.GAME_SYSTEM;
	}


	public void setText(CharSequence text) {
		_text = text;
	}


	@Override
	public CharSequence getText() {
		return _text;
	}

}
