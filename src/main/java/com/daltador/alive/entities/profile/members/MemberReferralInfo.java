/*
 * Reads a RegistrationReferredInfo from a JSON object in the chunk, or returns the prototype
 * default when the object is absent. put and flush write nothing back.
 */
package com.daltador.alive.entities.profile.members;

import com.daltador.alive.entities.profile.AbstractChunk;
import com.daltador.alive.entities.profile.RegistrationReferredInfo;

import org.json.JSONObject;

public class MemberReferralInfo extends AbstractMember<RegistrationReferredInfo,
    MemberPrototype<RegistrationReferredInfo>> {

  public MemberReferralInfo(MemberPrototype<RegistrationReferredInfo> prototype,
      AbstractChunk body) {
    super(prototype, body);
  }

  @Override
  protected RegistrationReferredInfo opt(AbstractChunk body) {
    JSONObject data = body.getObject(getName());
    return data == null ? getPrototype().getDefaultValue() : new RegistrationReferredInfo(data);
  }

  @Override
  protected boolean flush(RegistrationReferredInfo obj, AbstractChunk body) {
    return true;
  }

  @Override
  protected boolean put(RegistrationReferredInfo obj, AbstractChunk body) {
    // Returns true without storing anything, so a set value exists only in the cache until reset,
    // after which get reads the chunk's original object.
    return true;
  }
}
