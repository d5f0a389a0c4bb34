/*
 * Maps a String-keyed Map member to and from a JSON object stored under the member's name, with
 * one JSON property per map entry. Subclasses supply createItem to build a value from a property
 * and toJson to serialize one value. put and flush build identical objects and pass them to
 * different chunk methods.
 */
package com.daltador.alive.entities.profile.members;

import com.daltador.alive.entities.profile.AbstractChunk;
import com.daltador.alive.help_classes.LogWriter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MemberMap<T, V extends MemberPrototype<Map<String, T>>> 
    extends  AbstractMember<Map<String, T>, V> {

  public MemberMap(V prototype, AbstractChunk body) {
    super(prototype, body);
  }

  @Override
  protected boolean put(Map<String, T> obj, AbstractChunk body) {
    JSONObject jObj = new JSONObject();
    // An entry whose toJson or put throws is logged and omitted, and the remaining entries are
    // still stored. The map itself must be non-null.
    for (Map.Entry<String, T> entry : obj.entrySet()) {
      try {
        jObj.put(entry.getKey(), this.toJson(entry.getValue()));
      } catch (Exception e) {
        LogWriter.e(e);
      }
    }
    body.put(getName(), jObj);
    // Always true, so AbstractMember.set always caches the map.
    return true;
  }

  @Override
  protected boolean flush(Map<String, T> obj, AbstractChunk body) {
    JSONObject jObj = new JSONObject();
    for (Map.Entry<String, T> entry : obj.entrySet()) {
      try {
        jObj.put(entry.getKey(), this.toJson(entry.getValue()));
      } catch (Exception e) {
        LogWriter.e(e);
      }
    }
    body.flush(getName(), jObj);
    return true;
  }

  @Override
  protected Map<String, T> opt(AbstractChunk body) {
    Map<String, T> ret = new HashMap<>();
    try {
      JSONObject arrData = body.getObject(getName());
      if (arrData == null) {
        // An absent object returns the prototype default, which may be null, instead of an empty
        // map.
        return getPrototype().getDefaultValue();
      }
      Iterator<String> it = arrData.keys();
      while (it.hasNext()) {
        String sKey = it.next();
        T item = this.createItem(arrData, sKey);
        // Null items are skipped, so the map can have fewer keys than the JSON object.
        if (item != null) ret.put(sKey, item);
      }
    } catch (Exception e) {
      LogWriter.e(e);
    }
    return ret;
  }

  protected abstract T createItem(JSONObject arrData, String sKey);

  protected abstract Object toJson(T o) throws JSONException;
}
