/*
 * Stores a map of PayloadEntry values as a JSON object, one property per key, through
 * PayloadEntry's toJson and fromJson.
 */
package com.daltador.alive.entities.profile.members;

import com.daltador.alive.common.payloads.PayloadEntry;
import com.daltador.alive.entities.profile.AbstractChunk;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberPayloads extends MemberMap<PayloadEntry,
    MemberPrototype<Map<String, PayloadEntry>>> {

  public MemberPayloads(MemberPrototype<Map<String, PayloadEntry>> prototype, AbstractChunk body) {
    super(prototype, body);
  }

  @Override
  protected Object toJson(PayloadEntry o) throws JSONException {
    return o.toJson();
  }

  @Override
  protected PayloadEntry createItem(JSONObject arrData, String sKey) {
    JSONObject data = arrData.optJSONObject(sKey);
    // A property that is missing or is not an object is replaced by an empty JSONObject, so
    // fromJson never receives null here.
    return PayloadEntry.fromJson(data == null ? new JSONObject() : data);
  }
}
