/*
 * Reads a PhoneContainer from a JSON object in the chunk, or returns the prototype default when
 * the object is absent. put and flush store nothing.
 */
package com.daltador.alive.entities.profile.members;

import com.daltador.alive.entities.profile.AbstractChunk;
import com.daltador.alive.entities.profile.PhoneContainer;

import org.json.JSONObject;

public class MemberPhone extends AbstractMember<PhoneContainer, MemberPrototype<PhoneContainer>> {

  public MemberPhone(MemberPrototype<PhoneContainer> prototype, AbstractChunk body) {
    super(prototype, body);
  }

  @Override
  protected PhoneContainer opt(AbstractChunk body) {
    JSONObject data = body.getObject(getName());
    return data == null ? getPrototype().getDefaultValue() : new PhoneContainer(data);
  }

  @Override
  protected boolean flush(PhoneContainer obj, AbstractChunk body) {
    return true;
  }

  @Override
  protected boolean put(PhoneContainer obj, AbstractChunk body) {
    // Returns true without writing, so set updates only the cached value. reset and get bring back
    // the chunk's stored object.
    return true;
  }
}
