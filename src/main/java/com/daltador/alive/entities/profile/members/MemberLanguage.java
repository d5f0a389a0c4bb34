/*
 * Stores a list of LanguageUser as a JSON array, keyed and defaulted through a LanguagePrototype.
 */
package com.daltador.alive.entities.profile.members;

import com.daltador.alive.entities.profile.AbstractChunk;
import com.daltador.alive.help_classes.LanguageUser;

import org.json.JSONArray;
import org.json.JSONException;

public class MemberLanguage extends MemberArray<LanguageUser, LanguagePrototype> {

  public MemberLanguage(LanguagePrototype prototype, AbstractChunk body) {
    super(prototype, body);
  }

  @Override
  protected Object toJson(LanguageUser o) throws JSONException {
    return o.toJson();
  }

  @Override
  protected LanguageUser createItem(JSONArray arrData, int i) {
    // Slots that are not objects reach fromJson as null; MemberArray keeps the item only if the
    // result is non-null.
    return LanguageUser.fromJson(arrData.optJSONObject(i));
  }
}
