/*
 * Holds a running badge total that subclasses raise with increment and lower with decrement, which
 * stops at zero rather than going below it.
 */
package com.daltador.alive.entities.pieces;

public class AbstractBadgesWrapper {
  private int _count;

  public AbstractBadgesWrapper() {
    _count = 0;
  }

  public int getCount() {
    return _count;
  }

  void resetCount() {
    _count = 0;
  }

  void increment(int value) {
    _count += value;
  }

  void decrement(int value) {
    if (value >= _count) {
      _count = 0;
    } else {
      increment(-value);
    }
  }
}
