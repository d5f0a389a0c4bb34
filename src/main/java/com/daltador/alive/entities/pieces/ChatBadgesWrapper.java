/*
 * Sorts chat pieces into three buckets: plain messages, feedback decorators keyed by their
 * depends-on string, and call decorators. add(Collection) empties every bucket and the inherited
 * total, then files each piece and adds its count. The remove methods hand back pieces and
 * subtract their counts from the total. When the bucket they read is empty, they return null
 * rather than an empty list. get filters feedbacks by their key and orders them by parent message
 * number.
 */
package com.daltador.alive.entities.pieces;

import com.daltador.alive.common.help_classes.functions.Functions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

public class ChatBadgesWrapper extends AbstractBadgesWrapper implements IBadgeWrapper {
  private List<Piece> _messages;
  private Map<String, Piece> _feedbacks;
  private List<Piece> _callDecorators;

  /**
   * Decorators are split by isCallDecorator, which looks at the first meta entry; everything else
   * is a plain message.
   */
  private void add(Piece piece) {
    if (piece.isDecorator()) {
      if (piece.isCallDecorator()) {
        _callDecorators.add(piece);
      } else {
        // A later feedback with the same depends-on key replaces the earlier one in the map.
        _feedbacks.put(piece.getDependsOn(), piece);
      }
    } else {
      _messages.add(piece);
    }
  }

  public void add(Collection<Piece> items) {
    // Replaces rather than merges: buckets and total are reset before the new items are filed and
    // their counts summed.
    clear();
    for (Piece item : items) {
      add(item);
      increment(item.getCount());
    }
  }

  private void clear() {
    resetCount();
    _messages.clear();
    _callDecorators.clear();
    _feedbacks.clear();
  }

  public ChatBadgesWrapper() {
    super();
    _messages = new ArrayList<>();
    _feedbacks = new HashMap<>();
    _callDecorators = new LinkedList<>();
  }

  public Piece removeFeedback(String dependsOn) {
    Piece piece = _feedbacks.remove(dependsOn);
    // A key with no feedback returns null and leaves the total unchanged.
    if (piece != null) {
      decrement(piece.getCount());
    }
    return piece;
  }

  public List<Piece> removeFeedbacks() {
    if (_feedbacks.isEmpty()) return null;
    List<Piece> pieces = new ArrayList<>();
    for (Piece piece : _feedbacks.values()) {
      pieces.add(piece);
      decrement(piece.getCount());
    }
    _feedbacks.clear();
    return pieces;
  }

  public List<Piece> removeMessages() {
    return resetPieces(_messages);
  }

  public List<Piece> removeCalls() {
    return resetPieces(_callDecorators);
  }

  private List<Piece> resetPieces(List<Piece> pieces) {
    // Each count is subtracted first, and the list is copied before it is cleared. The caller gets
    // the pieces while the bucket ends up empty.
    if (pieces.isEmpty()) return null;
    for (Piece piece : pieces) {
      decrement(piece.getCount());
    }
    List<Piece> result = new ArrayList<>(pieces);
    pieces.clear();
    return result;
  }

  public boolean isEmpty() {
    return _messages.isEmpty() && _feedbacks.isEmpty() && _callDecorators.isEmpty();
  }

  public SortedSet<Piece> get(final Functions.IF1<Boolean, String> predicate) {
    // The comparator reads each piece's first meta entry. TreeSet treats two pieces with equal
    // parent message numbers as the same element, so only the first one added is kept.
    SortedSet<Piece> result = new TreeSet<>((o1, o2) -> o1.getParentMessageNumber() - o2.getParentMessageNumber());
    for (Map.Entry<String,Piece> entry : _feedbacks.entrySet()) {
      if (predicate.call(entry.getKey())) {
        result.add(entry.getValue());
      }
    }
    return result;
  }

  public List<Piece> getAll() {
    // The result lists messages, then feedbacks in HashMap iteration order, then call decorators.
    List<Piece> result = new ArrayList<>();
    result.addAll(_messages);
    result.addAll(_feedbacks.values());
    result.addAll(_callDecorators);
    return result;
  }
}
