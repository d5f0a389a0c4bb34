/*
 * Holds a ProfileCurrentLocation as a JSON object under the member name. The object is built with
 * toJSONObject on write and rebuilt with the JSONObject constructor on read. When the chunk has no
 * object, the prototype default is used instead.
 */
package com.daltador.alive.entities.profile.members;

import com.daltador.alive.entities.profile.AbstractChunk;
import com.daltador.alive.entities.profile.ProfileCurrentLocation;
import com.daltador.alive.help_classes.LogWriter;

import org.json.JSONObject;

public class MemberCurrentLocation extends AbstractMember<ProfileCurrentLocation, 
    MemberPrototype<ProfileCurrentLocation>> {

  public MemberCurrentLocation(MemberPrototype<ProfileCurrentLocation> prototype,
      AbstractChunk body) {
    super(prototype, body);
  }

  @Override
  protected boolean put(ProfileCurrentLocation obj, AbstractChunk body) {
    try {
      // If building or storing the object fails, the failure is only logged and true is still
      // returned. AbstractMember.set then caches obj even though the chunk may not hold it.
      body.put(getName(), obj.toJSONObject());
    } catch (Exception e) {
      LogWriter.e(e);
    }
    return true;
  }

  @Override
  protected boolean flush(ProfileCurrentLocation obj, AbstractChunk body) {
    try {
      // Failures are only logged, as in put; AbstractMember.flush ignores the result either way.
      body.flush(getName(), obj.toJSONObject());
    } catch (Exception e) {
      LogWriter.e(e);
    }
    return true;
  }

  @Override
  protected ProfileCurrentLocation opt(AbstractChunk body) {
    JSONObject data = body.getObject(getName());
    return data == null ? getPrototype().getDefaultValue() : new ProfileCurrentLocation(data);
  }
}
