/*
 * Tracks edits to a message and commits them, returning the resulting MessageModel.
 */
package com.daltador.alive.models;

import com.daltador.alive.servers.chat.MessageModel;

public interface IModelMessage {
	MessageModel commitMessageChanges();
	boolean isMessageChanged();
}
