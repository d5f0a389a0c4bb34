/*
 * Holds a ProfileReferral as a JSON object under the member name. The object comes from toJObject
 * on write and is rebuilt by the ProfileReferral constructor on read, with the prototype default
 * used when the chunk has no object.
 */
package com.daltador.alive.entities.profile.members;

import com.daltador.alive.entities.profile.AbstractChunk;
import com.daltador.alive.entities.profile.ProfileReferral;
import com.daltador.alive.help_classes.LogWriter;

import org.json.JSONObject;

public class MemberReferral extends AbstractMember<ProfileReferral, MemberPrototype<ProfileReferral>> {

  public MemberReferral(MemberPrototype<ProfileReferral> prototype, AbstractChunk body) {
    super(prototype, body);
  }

  @Override
  protected boolean put(ProfileReferral obj, AbstractChunk body) {
    try {
      // Any failure is logged and true is still returned, so AbstractMember.set caches obj even if
      // the chunk was not updated.
      body.put(getName(), obj.toJObject());
    } catch (Exception e) {
      LogWriter.e(e);
    }
    return true;
  }

  @Override
  protected boolean flush(ProfileReferral obj, AbstractChunk body) {
    try {
      body.flush(getName(), obj.toJObject());
    } catch (Exception e) {
      LogWriter.e(e);
    }
    return true;
  }

  @Override
  protected ProfileReferral opt(AbstractChunk body) {
    JSONObject data = body.getObject(getName());
    return data == null ? getPrototype().getDefaultValue() : new ProfileReferral(data);
  }
}
