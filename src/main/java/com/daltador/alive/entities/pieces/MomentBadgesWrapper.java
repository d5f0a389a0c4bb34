/*
 * Holds at most one moment piece per subtype alongside a running badge total. add(Collection)
 * rebuilds both from scratch. removeMoments drops a subtype's piece only when its meta max date is
 * earlier than a given time, or when a forced clean is asked for. replaceMoment folds the held
 * piece's count into a new piece.
 */
package com.daltador.alive.entities.pieces;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.chat.helpers.ChatTime;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MomentBadgesWrapper extends AbstractBadgesWrapper implements IBadgeWrapper {
  private Map<Integer, Piece> _moments;

  public MomentBadgesWrapper() {
    super();
    _moments = new HashMap<>();
  }

  /**
   * Overwrites any piece of the same subtype and does not touch the total.
   */
  public void add(Piece piece) {
    _moments.put(piece.getSubType(), piece);
  }

  public void add(Collection<Piece> items) {
    clear();
    for (Piece item : items) {
      add(item);
      increment(item.getCount());
    }
  }

  private void clear() {
    resetCount();
    _moments.clear();
  }

  public int getMomentsCount(int momentType) {
    // An unknown subtype reads as zero.
    Piece piece = _moments.get(momentType);
    return piece == null ? 0 : piece.getCount();
  }

  public List<Piece> removeMoments(int momentType, String dateTime) {
    return removeMoments(momentType, dateTime, false);
  }

  public boolean isEmpty() {
    return _moments.isEmpty();
  }

  List<Piece> removeMoments(int momentType, String dateTime, boolean forceClean) {
    if(!_moments.isEmpty()) {
      Piece piece = _moments.get(momentType);
      // Example: a max date earlier than dateTime gives true and the piece is removed. An empty
      // dateTime gives false, so without forceClean nothing is removed.
      if (piece != null && (forceClean || lessTime(piece.getMeta().getMaxDate(), dateTime))) {
        Piece item = _moments.remove(momentType);
        List<Piece> result = new ArrayList<>();
        result.add(item);
        decrement(item.getCount());
        return result;
      }
    }
    return null;
  }

  /**
   * True when source is before target. An empty target is never later, and an empty source counts
   * as before any non-empty target.
   */
  private static boolean lessTime(String source, String target) {
    if (StringHelper.isEmpty(target)) return false;
    if (StringHelper.isEmpty(source)) return true;
    try {
      Date date = ChatTime.toDate(target);
      return ChatTime.toDate(source).getTime() < date.getTime();
    } catch (Exception e) {
      LogWriter.e(e);
      // A date that fails to parse is logged and treated as older, so the moment is removed.
      return true;
    }
  }

  public Piece replaceMoment(Piece piece) {
    // With no held piece of that subtype, null is returned and neither the total nor the new piece
    // changes.
    Piece previous = _moments.get(piece.getSubType());
    if (previous != null) {
      decrement(previous.getCount());
      // Example: held count 3 and new count 2 give the new piece 5, and the total drops by 3 then
      // rises by 5.
      piece.setCount(piece.getCount() + previous.getCount());
      increment(piece.getCount());
    }
    return previous;
  }

  public List<Piece> getAll() {
    return new ArrayList<>(_moments.values());
  }
}
