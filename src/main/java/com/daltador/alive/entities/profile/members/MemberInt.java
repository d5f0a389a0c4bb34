/*
 * Keeps an Integer under the member name as a primitive int. Reading is delegated to the chunk's
 * get with the whole prototype, so any default handling happens in the chunk.
 */
package com.daltador.alive.entities.profile.members;

import com.daltador.alive.entities.profile.AbstractChunk;

public class MemberInt extends AbstractMember<Integer, IntPrototype> {

  public MemberInt(IntPrototype prototype, AbstractChunk body) {
    super(prototype, body);
  }

  @Override
  public boolean put(Integer obj, AbstractChunk body) {
    // intValue unboxes, so a null obj throws before anything is stored.
    body.put(getName(), obj.intValue());
    return true;
  }

  @Override
  public boolean flush(Integer obj, AbstractChunk body) {
    body.flush(getName(), obj.intValue());
    return true;
  }

  @Override
  public Integer opt(AbstractChunk body) {
    return body.get(getPrototype());
  }
}
