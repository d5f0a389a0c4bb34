/*
 * Reads a FinAccPrivate from a JSON object in the chunk, or returns the prototype default when the
 * object is absent. put and flush write nothing back.
 */
package com.daltador.alive.entities.profile.members;

import com.daltador.alive.entities.profile.AbstractChunk;
import com.daltador.alive.entities.profile.FinAccPrivate;

import org.json.JSONObject;

public class MemberFinAccountPrivate extends AbstractMember<FinAccPrivate,
    MemberPrototype<FinAccPrivate>> {

  public MemberFinAccountPrivate(MemberPrototype<FinAccPrivate> prototype, AbstractChunk body) {
    super(prototype, body);
  }

  @Override
  protected FinAccPrivate opt(AbstractChunk body) {
    JSONObject data = body.getObject(getName());
    return data == null ? getPrototype().getDefaultValue() : new FinAccPrivate(data);
  }

  @Override
  protected boolean flush(FinAccPrivate obj, AbstractChunk body) {
    return true;
  }

  @Override
  protected boolean put(FinAccPrivate obj, AbstractChunk body) {
    // Returns true without storing anything, so a set value lives only in the cache. After reset,
    // get rebuilds the value from the chunk's unchanged data.
    return true;
  }
}
