/*
 * Declares what a notification piece exposes: counts, routing strings, meta access, type tests,
 * and mutators for id, state and activation. It combines the storage entry, JSON,
 * chat-notification and key-list roles, and Piece is the implementation shown here.
 */
package com.daltador.alive.entities.pieces;

import com.daltador.alive.common.data_access_layer.providers.IEntry;
import com.daltador.alive.common.data_access_layer.providers.IKeys;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.servers.push.IChatNotification;

public interface IPiece extends IEntry, JsonHelper.IJson, IChatNotification, IKeys<String> {
  int getId();
  int getType();
  int getCount();
  int getSubType();
  int getChannel();
  int getState();
  int getNotification();
  long getPieceId();
  String getDependsOn();
  String getMarker();
  String getSender();
  String getMetaFields();
  String getToken();
  String getOrigin();
  int getPushProtocol();
  int getParentMessageNumber();
  PieceMetaFields getMeta();
  boolean isChat();
  boolean isDecorator();
  boolean isChatGame();
  boolean isBadge();
  boolean isMoment();
  void setId(int value);
  void setState(int value);
  /**
   * In Piece these switch the notification level, not the state field.
   */
  void active();
  void inactive();
}
