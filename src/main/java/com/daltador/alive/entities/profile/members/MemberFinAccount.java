/*
 * Reads a FinAccPublic from a JSON object in the chunk, or returns the prototype default when the
 * object is absent. put and flush write nothing back.
 */
package com.daltador.alive.entities.profile.members;

import com.daltador.alive.entities.profile.AbstractChunk;
import com.daltador.alive.entities.profile.FinAccPublic;

import org.json.JSONObject;

public class MemberFinAccount extends AbstractMember<FinAccPublic, MemberPrototype<FinAccPublic>> {

  public MemberFinAccount(MemberPrototype<FinAccPublic> prototype, AbstractChunk body) {
    super(prototype, body);
  }

  @Override
  protected FinAccPublic opt(AbstractChunk body) {
    JSONObject data = body.getObject(getName());
    return data == null ? getPrototype().getDefaultValue() : new FinAccPublic(data);
  }

  @Override
  protected boolean flush(FinAccPublic obj, AbstractChunk body) {
    return true;
  }

  @Override
  protected boolean put(FinAccPublic obj, AbstractChunk body) {
    // Returns true without storing anything, so set updates only the cache. reset followed by get
    // brings back the chunk's stored object.
    return true;
  }
}
