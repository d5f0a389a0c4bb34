/*
 * Reads a DocInfo from a JSON object in the chunk, or returns the prototype default when the
 * object is absent. put and flush write nothing.
 */
package com.daltador.alive.entities.profile.members;

import com.daltador.alive.entities.profile.AbstractChunk;
import com.daltador.alive.entities.profile.DocInfo;

import org.json.JSONObject;

public class MemberDocInfo extends AbstractMember<DocInfo, MemberPrototype<DocInfo>> {

  public MemberDocInfo(MemberPrototype<DocInfo> prototype, AbstractChunk body) {
    super(prototype, body);
  }

  @Override
  protected DocInfo opt(AbstractChunk body) {
    JSONObject data = body.getObject(getName());
    return data == null ? getPrototype().getDefaultValue() : new DocInfo(data);
  }

  @Override
  protected boolean flush(DocInfo obj, AbstractChunk body) {
    return true;
  }

  @Override
  protected boolean put(DocInfo obj, AbstractChunk body) {
    // Returns true without storing anything, so set changes only the cached value. After a reset,
    // the next get reads the chunk's unchanged object again.
    return true;
  }
}
