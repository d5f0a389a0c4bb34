/*
 * Stores a list of Connection objects as a JSON array through Connection's toJson and fromJson.
 */
package com.daltador.alive.entities.profile.members;

import com.daltador.alive.entities.profile.AbstractChunk;
import com.daltador.alive.help_classes.Connection;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class MemberConnectedPlaces extends MemberArray<Connection, MemberPrototype<List<Connection>>> {

  public MemberConnectedPlaces(MemberPrototype<List<Connection>> prototype, AbstractChunk body) {
    super(prototype, body);
  }

  @Override
  protected Object toJson(Connection o) throws JSONException {
    return o.toJson();
  }

  @Override
  protected Connection createItem(JSONArray arrData, int i) {
    // Slots that are not objects arrive as null from optJSONObject. MemberArray drops the item
    // only if fromJson returns null.
    return Connection.fromJson(arrData.optJSONObject(i));
  }
}
