/*
 * Immutable pair of a member's chunk key and the default value that members fall back to when the
 * chunk has no data. The one-argument constructor leaves the default null.
 */
package com.daltador.alive.entities.profile.members;

public class MemberPrototype<T> {

  private final String _name;
  private final T _defaultValue;

  public MemberPrototype(String name) {
    this(name, null);
  }

  public MemberPrototype(String name, T defaultValue) {
    _name = name;
    _defaultValue = defaultValue;
  }

  public String getName() {
    return _name;
  }

  public T getDefaultValue() {
    return _defaultValue;
  }
}
