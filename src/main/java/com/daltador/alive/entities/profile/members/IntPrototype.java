/*
 * Names an Integer member and carries its default; MemberInt requires this type.
 */
package com.daltador.alive.entities.profile.members;

public class IntPrototype extends MemberPrototype<Integer> {

  public IntPrototype(String name, Integer defaultValue) {
    super(name, defaultValue);
  }
}
