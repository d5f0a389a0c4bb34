/*
 * Contract for a store of PieceInfo records looked up two ways: one per depends-on key, and lists
 * grouped by sender.
 */
package com.daltador.alive.entities.pieces;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface IPieceInfoWrapper {
  PieceInfo getByDependsOn(String dependsOn);
  List<PieceInfo> getBySender(final String sender);
  void put(PieceInfo piece);
  PieceInfo removeByDependsOn(String dependsOn);
  void removeBySender(final String sender);
  Set<Map.Entry<String,PieceInfo>> getDependsOnEntrySet();
  Set<Map.Entry<String,List<PieceInfo>>> getSenderEntrySet();
}
