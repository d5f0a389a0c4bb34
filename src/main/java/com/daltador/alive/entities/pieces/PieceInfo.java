/*
 * Immutable summary of a piece, holding channel, sender, count, depends-on key and subtype, with
 * the sender as its primary key.
 */
package com.daltador.alive.entities.pieces;

import com.daltador.alive.common.data_access_layer.providers.IKey;
import com.daltador.chat.servers.MessageType;

public class PieceInfo implements IKey<String> {
  private final int _channel;
  private final String _sender;
  private final int _count;
  private final String _dependsOn;
  private final int _subType;

  /**
   * The first argument is stored as the channel, which isBadge compares with 1.
   */
  public PieceInfo(int badge, String dependsOn, String sender, int count, int subType) {
    _channel = badge;
    _sender = sender;
    _count = count;
    _dependsOn = dependsOn;
    _subType = subType;
  }

  public int getChannel() {
    return _channel;
  }

  public int getCount() {
    return _count;
  }

  public boolean isBadge() {
    return getChannel() == 1;
  }

  public String getDependsOn() {
    return _dependsOn;
  }

  public String getSender() {
    return _sender;
  }

  @Override
  public String getPrimaryKey() {
    return getSender();
  }

  public boolean isDecorator() {
    // Unlike Piece.isDecorator, this is true when any bit of the DECORATOR mask is set, not only
    // when all are.
    return (getSubType() & MessageType.DECORATOR) != 0;
  }

  public int getSubType() {
    return _subType;
  }
}
