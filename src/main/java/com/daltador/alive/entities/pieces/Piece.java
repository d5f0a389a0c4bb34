/*
 * Represents one notification piece read from a compact JSON object, and turns its raw meta string
 * into a PieceMetaFields object on first access. setMetaFields drops the parsed copy, and
 * getMetaFields re-serializes it when one exists, so edits made through getMeta carry into the raw
 * text. Chat pieces with no depends-on value derive one from the sender or the first message key
 * and cache it. getKeys builds one message key per meta entry. The class is also the creator
 * JsonHelper uses when building its meta object.
 */
package com.daltador.alive.entities.pieces;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.servers.push.NotificationEntry;
import com.daltador.chat.servers.MessageType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Piece implements IPiece, JsonEntry.IInstanceCreator<PieceMetaFields> {
  private int _id;
  private long _pieceId;
  private int _type;
  private int _count;
  private int _subType;
  private int _channel;
  private int _state;
  private String _dependsOn;
  private String _marker;
  private String _sender;
  private String _metaFields;
  private String _token;
  private PieceMetaFields _meta;
  private String _origin;
  private int _notification;
  private String _recipient;
  private int _pushProtocol;

  public static Piece newInstance(final String strJson) {
    return newInstance(strJson, "");
  }

  /**
   * Logs the failure and returns null when the text is not valid JSON.
   */
  public static Piece newInstance(final String strJson, String origin) {
    try {
      return newInstance(new JSONObject(strJson), origin);
    } catch (Exception e) {
      LogWriter.e(e);
      return null;
    }
  }

  public static Piece newInstance(JSONObject jObject, String origin) {
    try {
      // Missing numeric keys read as 0 and missing string keys as empty text. State always starts
      // ACTIVE, and the notification level defaults to standard.
      Piece result = new Piece();
      result.setPieceId(jObject.optLong("id"));
      result.setType(jObject.optInt("tp"));
      result.setCount(jObject.optInt("cnt"));
      result.setSubType(jObject.optInt("subtp"));
      result.setChannel(jObject.optInt("channel"));
      result.setState(PieceState.ACTIVE);
      result.setRecipient(jObject.optString("rcp"));
      result.setDependsOn(jObject.optString("depon", ""));
      result.setMarker(jObject.optString("marker", ""));
      result.setSender(jObject.optString("sender", ""));
      result.setMetaFields(jObject.optString("meta", ""));
      result.setToken(jObject.optString("token", ""));
      result.setOrigin(origin);
      result.setNotification(jObject.optInt("ntf", NOTIFICATION_STANDARD));
      int protocol = jObject.optInt("protocol", 1);
      // A protocol below 1 is raised to 1, e.g. -2 becomes 1 while 3 stays 3. The field is set
      // directly because there is no setter.
      result._pushProtocol = protocol < 1 ? 1 : protocol;
      return result;
    } catch (Exception e) {
      LogWriter.e(e);
      return null;
    }
  }

  @Override
  public JSONObject toJObject() {
    // Writes fewer keys than newInstance reads: id, rcp and protocol are not emitted, so reparsing
    // the output gives 0, empty and 1. The depends-on value may be a derived one, and meta
    // reflects the parsed object.
    JSONObject jObject = new JSONObject();
    try {
      jObject.put("tp", getType());
      jObject.put("cnt", getCount());
      jObject.put("subtp", getSubType());
      jObject.put("channel", getChannel());
      jObject.put("depon", getDependsOn());
      jObject.put("marker", getMarker());
      jObject.put("sender", getSender());
      jObject.put("meta", getMetaFields());
      jObject.put("ntf", getNotification());
      jObject.put("token", getToken());
    } catch (JSONException e) {
      LogWriter.e(e);
    }
    return jObject;
  }

  @Override
  public int getId() { return _id; }
  public long getPieceId() { return _pieceId; }
  @Override
  public int getType() { return _type; }
  @Override
  public int getCount() { return _count; }
  @Override
  public int getSubType() { return _subType; }
  @Override
  public int getChannel() { return _channel; }
  @Override
  public int getState() { return _state; }
  @Override
  public String getDependsOn() {
    // The value is derived once, then cached, so later changes to the sender or meta do not alter
    // it. Example: sender "u7" whose first entry has message id 12 gives "decorator:u7_12" for a
    // feedback decorator and "chat:u7" otherwise. Non-chat pieces return the stored value as is.
    if (isChat() && (_dependsOn == null || _dependsOn.isEmpty())) {
      List<String> keys = getKeys();
      if (isDecorator() && !isCallDecorator() && keys != null && keys.size() > 0) {
        _dependsOn = String.format("%s:%s", "decorator", keys.get(0));
      } else {
        _dependsOn = String.format("chat:%s", getChatId());
      }
    }
    return _dependsOn;
  }

  @Override
  public String getMarker() { return _marker; }
  @Override
  public String getSender() { return _sender; }
  @Override
  public synchronized String getMetaFields() { return _meta != null ? _metaFields = _meta.toString() : _metaFields; }
  @Override
  public String getToken() { return _token; }
  @Override
  public String getOrigin() { return _origin; }
  @Override
  public int getNotification() { return _notification; }


  public Piece() {
  }

  @Override
  public void setId(int value) { _id = value; }

  public void setPieceId(Long value) { _pieceId = value; }

  public void setType(int value) { _type = value; }

  public void setCount(int value) { _count = value; }

  public void setSubType(int value) { _subType = value; }

  public void setChannel(int value) { _channel = value; }

  @Override
  public void setState(int value) { _state = value; }

  public void setDependsOn(String value) { _dependsOn = value; }

  public void setMarker(String value) { _marker = value; }

  public void setSender(String value) { _sender = value; }

  /**
   * Clearing the parsed object makes the next getMeta reparse the new text.
   */
  public synchronized void setMetaFields(String value) {
    _metaFields = value;
    _meta = null;
  }

  public void setToken(String value) { _token = value; }

  public void setOrigin(String value) { _origin = value; }

  public void setNotification(int value) { _notification = value; }


  @Override
  public synchronized PieceMetaFields getMeta() {
    // Parses lazily through JsonHelper, passing this piece as the creator that supplies create and
    // createDefault.
    if (_meta == null) _meta = JsonHelper.newInstance(_metaFields, this);
    return _meta;
  }

  @Override
  public synchronized void active() {
    setNotification(NOTIFICATION_STANDARD);
  }

  @Override
  public void inactive() {
    setNotification(NOTIFICATION_NONE);
  }

  @Override
  public int getPushProtocol() {
    return _pushProtocol;
  }

  @Override
  public int getParentMessageNumber() {
    // Reads the first meta entry, so the meta must hold at least one entry.
    NotificationEntry ne= getMeta().getEntries().get(0);
    return ne.getParentMessageNumber();
  }

  @Override
  public PieceMetaFields create(String value) throws JSONException {
    return PieceMetaFields.newInstance(value);
  }

  @Override
  public PieceMetaFields createDefault() {
    return new PieceMetaFields();
  }


  @Override
  public boolean isChat() {
    // Types 1, 6 and 7 count as chat, and 7 alone is also a chat game.
    return getType() == 1 || getType() == 6 || getType() == 7;
  }

  @Override
  public boolean isDecorator() {
    // True only when every bit of the DECORATOR mask is set in the subtype.
    return (getSubType() & MessageType.DECORATOR) == MessageType.DECORATOR;
  }

  @Override
  public boolean isChatGame() {
    return getType() == 7;
  }

  @Override
  public boolean isBadge() {
    return getChannel() == 1;
  }

  @Override
  public boolean isMoment() {
    return getType() == 8;
  }

  /**
   * This check and isFeedBack test only the first meta entry's second type against a bit mask.
   * Both return false when there are no entries.
   */
  public boolean isCallDecorator() {
    List<NotificationEntry> items = getMeta().getEntries();
    return !items.isEmpty() && (items.get(0).getType2() & 0x80) != 0;
  }

  public boolean isFeedBack() {
    List<NotificationEntry> items = getMeta().getEntries();
    return !items.isEmpty() && (items.get(0).getType2() & 0x23) != 0;
  }

  public String getRecipient() {
    return _recipient;
  }

  public void setRecipient(String recipient) {
    this._recipient = recipient;
  }

  public String getUserName() {
    return getMeta().getUserName();
  }

  public String getUserId() {
    // When the user id is empty, falls back to the first id the users HashSet iterator yields,
    // which is in no fixed order. The result stays empty if the set is empty too.
    String result = getMeta().getUserId();
    if (StringHelper.isEmpty(result)) {
      for (String user : getMeta().getUsers()) {
        result = user;
        break;
      }
    }
    return result;
  }

  @Override
  public List<NotificationEntry> getItems() {
    return getMeta().getEntries();
  }

  @Override
  public String getChatId() {
    // The chat id is the sender, from which message keys and the derived depends-on value are
    // built.
    return getSender();
  }

  @Override
  public String getAvatar() {
    return getMeta().getAvatar();
  }

  @Override
  public NotificationEntry getLast() {
    List<NotificationEntry> list = getItems();
    if (list == null || list.size() == 0) return null;
    return list.get(list.size() - 1);
  }

  @Override
  public String getPrimaryKey() {
    return getMarker();
  }

  public boolean isDeleted() {
    return getState() == PieceState.DELETED;
  }

  public boolean isInActive() {
    return getState() == PieceState.INACTIVE;
  }

  @Override
  public List<String> getKeys() {
    // Null for non-chat pieces; otherwise one key per meta entry, built from the sender and that
    // entry's message id, in entry order.
    List<String> result = null;
    if (isChat()) {
      result = new ArrayList<>();
      for (NotificationEntry item : getMeta().getEntries()) {
        result.add(getMessageKey(getChatId(), item.getMessageId()));
      }
    }
    return result;
  }

  /**
   * Joins with an underscore, e.g. "u7" and 12 give "u7_12". getKeys passes a message id as the
   * second argument.
   */
  public static String getMessageKey(String sender, int recipient) {
    return sender + "_" + String.valueOf(recipient);
  }

  public static String getMomentKey(String userId, String postId) {
    return userId + "_" + postId;
  }

  public final static int NOTIFICATION_NONE = 0;
  public final static int NOTIFICATION_STANDARD = 1;
}
