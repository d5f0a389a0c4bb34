/*
 * Represents a chat decorator message behind the IChatMessage interface and converts it to and
 * from the JMessage form exchanged with the server. Its payload lives in two forms: the raw string
 * `_data` and a parsed `MessageData` model. `getDataModel` builds the model lazily, `setData` and
 * `setDataEntry` drop it, and `getData` writes it back into the string. `getMemento` exports the
 * fields to a JMessage, and `setMemento` reads server-assigned values back. Kind checks test bit
 * masks on the sub-type and state integers.
 */
package com.daltador.chat.entities;

import android.text.TextUtils;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.media.IProgressListener;
import com.daltador.chat.api_client.LogWriter;
import com.daltador.chat.helpers.ChatTime;
import com.daltador.chat.servers.IChatMessage;
import com.daltador.chat.servers.JMessage;
import com.daltador.chat.servers.MessageType;
import com.daltador.chat.servers.chat.MessageData;

import java.lang.ref.SoftReference;
import java.text.ParseException;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageDecorator implements IChatMessage {

    private java.util.Date _date;
    private int _id;
    private int _decorId;
    private int _chatId;
    private int _userId;
    private int _parentId;
    private int _state;
    private int _type;
    private int _subType;
    private int _status;
    private int _version;
    private int _hidden;
    private String _chatUID;
    private String _userUID;
    private String _messageUID;
    private int _messageNumber;
    private String _data = "";
    private String _name = "";
    private String _uuid = "";
    private MessageData _dataModel;

    /**
     * Starts as an empty reference rather than null, so `publishProgress` can call `get()` without
     * checking the reference itself.
     */
    private SoftReference<IProgressListener> _progressListener = new SoftReference<>(null);

    public MessageDecorator(String uuid) {
        // A null uuid is stored as empty, and `setUuid` ignores null, so `getUuid` never returns
        // null.
        _uuid = (uuid == null) ? "" : uuid;
    }

    public MessageDecorator(int subType, String uuid) {
        this(MessageType.NONE, subType, uuid);
    }

    public MessageDecorator(int type, int subType, String uuid) {
        this(uuid);
        // The three-argument constructor ORs the DECORATOR flag into whatever type is passed; only
        // `setType` can later replace the whole value.
        this._type = MessageType.DECORATOR | type;
        this._subType = subType;
    }

    // IChatMessage implementation
    //
    @Override
    public int getId() {
        return _id;
    }

    @Override
    public void setId(int value) {
        _id = value;
    }

    public int getDecorId() {
        return _decorId;
    }

    public void setDecorId(int value) {
        _decorId = value;
    }

    public int getParentId() {
        return _parentId;
    }

    public void setParentId(int value) {
        _parentId = value;
    }

    @Override
    public int getUserId() {
        return _userId;
    }

    @Override
    public void setUserId(int value) {
        _userId = value;
    }

    @Override
    public int getChatId() {
        return _chatId;
    }

    @Override
    public void setChatId(int value) {
        _chatId = value;
    }

    public String getName() {
        return _name;
    }

    public void setName(String value) {
        _name = value;
    }

    @Override
    public String getData() {
        // While a parsed model exists it is the current form, so `_data` is refreshed from it
        // before returning; otherwise the last stored string is returned.
        MessageData data = _dataModel;
        if (data != null) {
            _data = data.toString();
        }
        return _data;
    }

    public synchronized void setData(String value) {
        // Dropping the model makes the next `getDataModel` parse the new string instead of
        // returning the stale model.
        _dataModel = null;
        _data = value;
    }

    @Override
    public Date getDate() {
        return _date;
    }

    @Override
    public void setDate(Date value) {
        _date = value;
    }

    @Override
    public int getType() {
        return _type;
    }

    @Override
    public void setType(int value) {
        _type = value;
    }

    public int getSubType() {
        return _subType;
    }

    public void setSubType(int value) {
        _subType = value;
    }

    @Override
    public int getState() {
        return _state;
    }

    @Override
    public void setState(int value) {
        _state = value;
    }

    @Override
    public void addState(int state) {
        _state |= state;
    }

    @Override
    public int getStatus() {
        return _status;
    }

    @Override
    public void setStatus(int value) {
        _status = value;
    }

    @Override
    public int getMessageId() {
        // The message id and the decor id are one field, and `setMessageId` writes it through
        // `setDecorId`.
        return _decorId;
    }

    @Override
    public void setMessageId(int value) {
        setDecorId(value);
    }

    @Override
    public String getText() {
        return "";
    }

    @Override
    public int getType2() {
        // Type2 is the sub-type and type3 is the parent id, the same mapping `getMemento` uses.
        return _subType;
    }

    @Override
    public int getType3() {
        return getParentId();
    }

    @Override
    public void setChatUID(String value) {
        _chatUID = value;
    }

    @Override
    public String getChatUID() {
        return _chatUID;
    }

    @Override
    public boolean isCall() {
        // The result is true only when bit 0x80 is set and the ack bit 0x10 is clear. For example,
        // sub-type 0x80 gives true, while 0x90 gives false.
        return ((getSubType() & 0x80) == 0x80) && !isAck();
    }

    @Override
    public boolean isPayment() {
        return ((getSubType() & 0x1000) == 0x1000);
    }

    @Override
    public JMessage getMemento() {
        // Builds the outgoing form from the stored fields. The text is always empty, the parent id
        // goes into type3, and the local id is sent as the temp id. The data is the `_data` field
        // as last stored.
        JMessage message = new JMessage();
        message.setUserId(getUserUID());
        message.setChatId(getChatUID());
        message.setText("");
        message.setType(this._type);
        message.setType2(this._subType);
        message.setType3(this._parentId);
        message.setTime(ChatTime.getUtcDate(this._date));
        message.setData(this._data);
        message.setTempId(this._id);
        message.setGUID(this.getUuid());
        return message;
    }

    @Override
    public void setMemento(JMessage value) {
        // read id
        setDecorId(value.getId());
        // After the server id and visible number are stored, the state clears bit 4 and sets bit
        // 1, keeping other bits. For example, state 6 becomes 3.
        setMessageNumber(value.getVisibleId());
        // read state
        _state = (_state & ~4) | 1;
        // read date
        setDateString(value.getTime());
        // read text
        String text = value.getText();
        // Server text becomes the name only when it is non-empty; otherwise the existing name
        // stays.
        if (!TextUtils.isEmpty(text))
            setName(text);
        // read data
        String data = value.getData();
        // Non-empty data replaces the payload through `setData`, which also discards any parsed
        // model.
        if (!TextUtils.isEmpty(data))
            setData(data);
    }

    @Override
    public synchronized MessageData getDataModel(boolean reload) {
        try {
            // Parsing happens only when no model exists yet or the caller asks for a reload;
            // otherwise the cached model is returned.
            if (_dataModel == null || reload) {
                String data = _data;
                JSONObject json;
                try {
                    json = new JSONObject(data);
                } catch (JSONException e) {
                    // Text that is not valid JSON falls back to an empty object instead of
                    // failing.
                    json = new JSONObject();
                }
                // Data reported empty yields a default `MessageData`, whatever was parsed.
                _dataModel = (StringHelper.isEmpty(data)) ? new MessageData() : new MessageData(json);
            }
        } catch (Exception ex) {
            LogWriter.e(ex);
            // Any other failure is logged and replaced by a default model, so the method returns a
            // model instead of throwing.
            _dataModel = new MessageData();
        }
        return _dataModel;
    }

    @Override
    public synchronized void setDataEntry(MessageData value) {
        _dataModel = null;
        // Only the serialized string is kept, and the model is cleared, so a later `getDataModel`
        // parses a new object rather than returning the caller's instance.
        _data = value.toString();
    }

    @Override
    public int getVersion() {
        return _version;
    }

    @Override
    public void setVersion(int value) {
        _version = value;
    }

    @Override
    public int getHidden() {
        // The hidden value is fixed at 0, and `setHidden` discards its argument.
        return 0;
    }

    @Override
    public void setHidden(int value) {
        // do nothing
    }

    @Override
    public boolean isIncoming() {
        // State bit 2 marks an incoming message, and `isBroken` tests bit 8.
        return ((_state & 2) == 2);
    }

    @Override
    public boolean isBroken() {
        return ((_state & 8) == 8);
    }

    @Override
    public boolean isDecorator() {
        // The kind answers are fixed: decorator is true, and event, game, service, video and
        // visible are false.
        return true;
    }

    @Override
    public boolean isEvent() {
        return false;
    }

    @Override
    public boolean isGame() {
        return false;
    }

    @Override
    public boolean isGameSettings() {
        return false;
    }

    @Override
    public boolean isGameStepInfoStatus() {
        return false;
    }

    @Override
    public boolean isService() {
        return false;
    }

    @Override
    public boolean isVideo() {
        return false;
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public String getDateString() {
        return ChatTime.getUtcDate(getDate());
    }

    @Override
    public void setDateString(String value) {
        try {
            // An empty string leaves the date unchanged, and an unparseable one is logged and
            // replaced by the current time.
            if (StringHelper.isEmpty(value))
                return;
            setDate(ChatTime.toDate(value));
        } catch (ParseException ex) {
            LogWriter.e(ex);
            setDate(new java.util.Date());
        }
    }

    @Override
    public String getUserUID() {
        return _userUID;
    }

    @Override
    public void setMessageUID(String value) {
        _messageUID = value;
    }

    @Override
    public String getMessageUID() {
        return _messageUID;
    }

    @Override
    public void setUserUID(String value) {
        _userUID = value;
    }

    @Override
    public String getUuid() {
        return _uuid;
    }

    @Override
    public void setUuid(String value) {
        if (value == null)
            return;
        _uuid = value;
    }

    @Override
    public int getMessageNumber() {
        return _messageNumber;
    }

    @Override
    public void setMessageNumber(int value) {
        _messageNumber = value;
    }

    @Override
    public int getRoleId() {
        // This class returns a constant role id of -1.
        return -1;
    }

    @Override
    public void publishProgress(int progress, int max) {
        // The listener is held softly, so once it has been reclaimed `get()` returns null and the
        // progress update is dropped.
        IProgressListener pl = _progressListener.get();
        if (pl != null) {
            pl.onProgressChanged(progress, max);
        }
    }

    @Override
    public void setProgressListener(IProgressListener listener) {
        _progressListener = new SoftReference<>(listener);
    }

    // MessageDecorator
    //
    public boolean isAck() {
        return ((getSubType() & 0x10) == 0x10);
    }

    @Override
    public boolean hasAsset() {
        // Both bits 0x20 and 0x02 must be set. For example, 0x22 gives true, while 0x20 alone
        // gives false.
        return ((getSubType() & 0x22) == 0x22);
    }

    public boolean isVisibleDecorator() {
        // The result is true when any of bits 0x01, 0x02 or 0x20 is set and the ack bit is clear.
        // For example, 0x21 gives true, while 0x31 gives false.
        return ((getSubType() & 0x23) != 0) && !isAck();
    }

    public boolean isWallet() {
        // This tests the same 0x1000 bit as `isPayment`, so the two always agree.
        return ((getSubType() & 0x1000) == 0x1000);
    }
}
