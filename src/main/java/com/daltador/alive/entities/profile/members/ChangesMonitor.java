/*
 * Collects distinct, non-empty names in a HashSet. add and getEvents synchronize, and getEvents
 * returns a copy. iterator, isEmpty and reset act on the live set without locking.
 */
package com.daltador.alive.entities.profile.members;

import com.daltador.alive.common.help_classes.StringHelper;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class ChangesMonitor implements Iterable<String> {

  private final Set<String> _items = new HashSet<>();

  public synchronized void add(String member) {
    // Names that StringHelper.isEmpty rejects are dropped, and a repeated name is stored only
    // once.
    if (StringHelper.isEmpty(member)) return;
    _items.add(member);
  }

  @Override
  public Iterator<String> iterator() {
    return _items.iterator();
  }

  public boolean isEmpty() {
    return _items.isEmpty();
  }

  public void reset() {
    _items.clear();
  }

  public synchronized Set<String> getEvents() {
    return new HashSet<>(_items);
  }
}
