/*
 * Stores a UserDynamicData as its string form under the member name and rebuilds it with
 * UserDynamicData.newInstance on read.
 */
package com.daltador.alive.entities.profile.members;

import com.daltador.alive.entities.profile.AbstractChunk;
import com.daltador.alive.servers.central.UserDynamicData;

public class MemberDynamicData extends AbstractMember<UserDynamicData, 
    MemberPrototype<UserDynamicData>> {

  public MemberDynamicData(MemberPrototype<UserDynamicData> prototype, AbstractChunk body) {
    super(prototype, body);
  }

  @Override
  protected boolean put(UserDynamicData obj, AbstractChunk body) {
    body.put(getName(), obj.toString());
    return true;
  }

  @Override
  protected UserDynamicData opt(AbstractChunk body) {
    // No prototype default applies here. A missing entry is passed to newInstance as whatever
    // getString returns.
    return UserDynamicData.newInstance(body.<String>getString(getName()));
  }

  @Override
  protected boolean flush(UserDynamicData obj, AbstractChunk body) {
    body.flush(getName(), obj.toString());
    return true;
  }
}
