/*
 * Holds the parsed contents of a piece's meta JSON. That covers reference and user details, the
 * notification entries, the set of user ids, and game, call, date, language and expiry values.
 * newInstance reads short JSON keys with empty or zero defaults, and toJObject writes the same
 * keys back. toString returns that JSON text, which Piece stores as its raw meta string. The
 * entries list and users set are handed out directly, so callers that change them change this
 * object.
 */
package com.daltador.alive.entities.pieces;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.servers.push.NotificationEntry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class PieceMetaFields implements JsonHelper.IJson {

  private String _referenceName;
  private String _message;
  private String _userId;
  private String _userName;
  private String _avatar;
  private Integer _gameRound;
  private Integer _gameFinishReason;
  private Integer _missedCalls;
  private Integer _callType;
  private String _maxDate;
  private int _chatType;
  private String _language;
  private Set<String> _users;
  private int _expiredPeriod;

  private List<NotificationEntry> _entries;

  /**
   * Tells JsonHelper how to build the entries list: a new ArrayList, with each array element
   * turned into a NotificationEntry. The key argument is ignored.
   */
  private final static JsonEntry.IListCreator<NotificationEntry> CREATOR = new JsonEntry.IListCreator<NotificationEntry>() {
    @Override
    public List<NotificationEntry> newList() {
      return new ArrayList<>();
    }

    @Override
    public NotificationEntry newItem(String key, JSONObject jObject) {
      return NotificationEntry.newInstance(jObject);
    }
  };

  @Override
  public JSONObject toJObject() {
    JSONObject jObject = new JSONObject();
    // Any exception while filling the object is logged, and the partly filled object is returned.
    try {
      JsonHelper.put(jObject, "refname", getReferenceName());
      JsonHelper.put(jObject, "msg", getMessage());
      JsonHelper.put(jObject, "uid", getUserId());
      JsonHelper.put(jObject, "uname", getUserName());
      JsonHelper.put(jObject, "avatar", getAvatar());
      JsonHelper.put(jObject, "users", new JSONArray(_users));
      JsonHelper.put(jObject, "msgs", JsonHelper.toArray((Collection) _entries));
      JsonHelper.put(jObject, "gmround", getGameRound());
      JsonHelper.put(jObject, "gmfinish", getGameFinishReason());
      JsonHelper.put(jObject, "misscalls", getMissedCalls());
      JsonHelper.put(jObject, "calltype", getCallType());
      JsonHelper.put(jObject, "maxdate", getMaxDate());
      JsonHelper.put(jObject, "chattype", getChatType());
      JsonHelper.put(jObject, "lng", getLanguage());
      JsonHelper.put(jObject, "bexp", getExpiredPeriod());
    } catch (Exception e) {
      LogWriter.e(e);
    }
    return jObject;
  }

  /**
   * Logs and returns null when the text is not valid JSON.
   */
  public static PieceMetaFields newInstance(String strJson) {
    try {
      return newInstance(new JSONObject(strJson));
    } catch (Exception e) {
      LogWriter.e(e);
      return null;
    }
  }

  public static PieceMetaFields newInstance(JSONObject jObject) {
    PieceMetaFields result = new PieceMetaFields();
    result.setReferenceName(jObject.optString("refname", ""));
    // Ids go into the set made by the constructor, so duplicate ids in the array collapse to one.
    result._users.addAll(JsonHelper.getListString(jObject.optJSONArray("users")));
    result.setMessage(jObject.optString("msg", ""));
    // Replaces the constructor's empty list with whatever JsonHelper builds from the msgs array.
    result._entries = JsonHelper.getFromArray(jObject.optJSONArray("msgs"), CREATOR);
    result.setUserName(jObject.optString("uname", ""));
    result.setAvatar(jObject.optString("avatar", ""));
    result.setUserId(jObject.optString("uid", ""));
    result.setGameRound(jObject.optInt("gmround", 0));
    result.setGameFinishReason(jObject.optInt("gmfinish", 0));
    result.setMissedCalls(jObject.optInt("misscalls", 0));
    result.setCallType(jObject.optInt("calltype", 0));
    // Prefers the lowercase key and falls back to "maxDate"; with neither present the value is
    // empty text.
    result.setMaxDate(jObject.optString("maxdate", jObject.optString("maxDate")));
    result.setChatType(jObject.optInt("chattype", 0));
    // An absent language leaves the field null, because setLanguage ignores empty values.
    result.setLanguage(jObject.optString("lng", ""));
    result.setExpiredPeriod(jObject.optInt("bexp", 0));
    return result;
  }

  /**
   * Package-private, so classes outside this package must go through newInstance.
   */
  PieceMetaFields() {
    _entries = new ArrayList<>();
    _users = new HashSet<>();
  }

  public void setChatType(int value) {
    _chatType = value;
  }

  public int getChatType() {
    return _chatType;
  }

  public String getReferenceName() {
    return _referenceName;
  }

  public void setReferenceName(String value) {
    _referenceName = value;
  }

  /**
   * Returns the live set, not a copy, shared with addUserId.
   */
  public Set<String> getUsers() {
    return _users;
  }

  public String getMessage() {
    return _message;
  }

  public void setMessage(String value) {
    _message = value;
  }

  public NotificationEntry getLast() {
    // Null when there are no entries, otherwise the last entry in the list.
    List<NotificationEntry> list = getEntries();
    if (list == null || list.size() == 0) return null;
    return list.get(list.size() - 1);
  }

  public List<NotificationEntry> getEntries() {
    return _entries;
  }

  public void addEntry(NotificationEntry entry) {
    _entries.add(entry);
  }

  public void addUserId(String userId) {
    _users.add(userId);
  }

  public String getUserId() {
    return _userId;
  }

  public void setUserId(String value) {
    _userId = value;
  }

  public String getUserName() {
    return _userName;
  }

  public void setUserName(String value) {
    _userName = value;
  }

  public String getAvatar() {
    return _avatar;
  }

  public void setAvatar(String value) {
    _avatar = value;
  }

  @Override
  public String toString() {
    return toJObject().toString();
  }

  /**
   * The game, call and missed-call fields are boxed but set from ints. After newInstance they are
   * never null, while on a default instance they stay null until set.
   */
  public void setGameRound(int value) {
    _gameRound = value;
  }

  public Integer getGameRound() {
    return _gameRound;
  }

  public void setGameFinishReason(int value) {
    _gameFinishReason = value;
  }

  public Integer getGameFinishReason() {
    return _gameFinishReason;
  }

  public Integer getMissedCalls() {
    return _missedCalls;
  }

  public void setMissedCalls(int value) {
    _missedCalls = value;
  }

  public Integer getCallType() {
    return _callType;
  }

  /**
   * Private, so only newInstance sets the call type.
   */
  private void setCallType(int value) {
    _callType = value;
  }

  public String getMaxDate() {
    return _maxDate;
  }

  public void setMaxDate(String value) {
    _maxDate = value;
  }

  public void setLanguage(String value) {
    // Values StringHelper reports as empty are ignored, and the previous language is kept.
    if (!StringHelper.isEmpty(value)) _language = value;
  }

  public String getLanguage() {
    return _language;
  }

  public void setExpiredPeriod(int value) {
    _expiredPeriod = value;
  }

  public int getExpiredPeriod() {
    return _expiredPeriod;
  }
}
