/*
 * Holds a HelpSection as a JSON object under the member name. The object is produced by toJson on
 * write and rebuilt through the HelpSection constructor on read, with the prototype default used
 * when the chunk has no object.
 */
package com.daltador.alive.entities.profile.members;

import com.daltador.alive.entities.profile.AbstractChunk;
import com.daltador.alive.entities.profile.HelpSection;
import com.daltador.alive.help_classes.LogWriter;

import org.json.JSONObject;

public class MemberHelp extends AbstractMember<HelpSection, MemberPrototype<HelpSection>> {

  public MemberHelp(MemberPrototype<HelpSection> prototype, AbstractChunk body) {
    super(prototype, body);
  }

  @Override
  protected boolean put(HelpSection obj, AbstractChunk body) {
    try {
      // If serializing or storing fails, the failure is logged and true is still returned. set
      // then caches obj even though the chunk may not contain it.
      body.put(getName(), obj.toJson());
    } catch (Exception e) {
      LogWriter.e(e);
    }
    return true;
  }

  @Override
  protected HelpSection opt(AbstractChunk body) {
    JSONObject jObj = body.getObject(getName());
    return jObj == null ? getPrototype().getDefaultValue() : new HelpSection(jObj);
  }

  @Override
  protected boolean flush(HelpSection obj, AbstractChunk body) {
    try {
      body.flush(getName(), obj.toJson());
    } catch (Exception e) {
      LogWriter.e(e);
    }
    return true;
  }

}
