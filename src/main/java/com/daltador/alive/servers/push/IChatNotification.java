/*
 * A read view of a chat notification: sender, chat, origin, meta fields and its list of entries
 * with the latest one, plus active and inactive calls defined by implementations.
 */
package com.daltador.alive.servers.push;

import com.daltador.alive.entities.pieces.PieceMetaFields;

import java.util.List;

public interface IChatNotification {

	String getUserName();

	int getId();

	String getUserId();

	String getAvatar();

	String getChatId();

	String getOrigin();

	PieceMetaFields getMeta();

	List<NotificationEntry> getItems();

	NotificationEntry getLast();

	int getType();

	int getSubType();

	void active();

	void inactive();
}
