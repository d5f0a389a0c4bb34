/*
 * Keeps a BasePrivate value in the chunk as its string form. put and flush store toString, and opt
 * rebuilds the value with BasePrivate.newInstance from the stored string.
 */
package com.daltador.alive.entities.profile.members;

import com.daltador.alive.entities.profile.AbstractChunk;
import com.daltador.alive.entities.profile.BasePrivate;

public class MemberBasePrivate extends AbstractMember<BasePrivate,
    MemberPrototype<BasePrivate>> {

  public MemberBasePrivate(MemberPrototype<BasePrivate> prototype, AbstractChunk body) {
    super(prototype, body);
  }

  @Override
  protected boolean put(BasePrivate obj, AbstractChunk body) {
    // Always reports success, so AbstractMember.set caches obj. A null obj would throw here before
    // anything is stored.
    body.put(getName(), obj.toString());
    return true;
  }

  @Override
  protected BasePrivate opt(AbstractChunk body) {
    // The string is passed straight to newInstance, and the prototype default is never consulted.
    return BasePrivate.newInstance(body.<String>getString(getName()));
  }

  @Override
  protected boolean flush(BasePrivate obj, AbstractChunk body) {
    body.flush(getName(), obj.toString());
    return true;
  }
}
