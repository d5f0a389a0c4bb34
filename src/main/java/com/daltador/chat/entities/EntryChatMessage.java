/*
 * A chat message as the client keeps it. It holds local, server and visible ids, sender and chat
 * ids in numeric and UID form, text, a date, a JSON data string, and bitmask type and state
 * fields. getMemento turns it into a JMessage, fromJSON builds one from a JMessage, and setMemento
 * merges a server JMessage into an existing message. The data string and its parsed MessageData
 * are kept in step under the object lock: getData serializes the model when one exists, and
 * setData and setDataEntry drop the model so getDataModel parses again.
 */
package com.daltador.chat.entities;

import android.text.TextUtils;

import com.daltador.alive.common.data_access_layer.providers.IEntry;
import com.daltador.alive.common.data_access_layer.providers.IKey;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.media.IProgressListener;
import com.daltador.chat.api_client.LogWriter;
import com.daltador.chat.helpers.ChatTime;
import com.daltador.chat.helpers.Common;
import com.daltador.chat.servers.IChatMessage;
import com.daltador.chat.servers.JMessage;
import com.daltador.chat.servers.MessageType;
import com.daltador.chat.servers.chat.MessageData;

import java.lang.ref.SoftReference;
import java.text.ParseException;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class EntryChatMessage implements IEntry, IChatMessage, IKey<Integer> {

    /**
     * Identifier of the message.
     */
    private int _id;
    /**Message id on the server.*/
    private int _messageId;
    /** The id of a user-sender. */
    private int _userId;
    /** The id of a chat. */
    private int _chatId;
    /** The text message. */
    private String _text = "";
    /** Information about a message in JSON format.*/
    private String _data = "";
    /** Date message. */
    private Date _date;
    /** The type of the message.*/
    private volatile int _type;
    /**
     * Extra flag fields. isGameStepInfoStatus tests _type2 against the INFO_STATUS bits, and both
     * fields are copied by clone, getMemento and fromJSON.
     */
    private int _type2;
    private int _type3;
    /** State message. */
    private int _state;
    /**server message version*/
    private int _version;
    /**server message status*/
    private int _status;
    /**visible message number on the server*/
    private int _messageNumber;

    /**
     * Set through setHidden, but not copied by clone or getMemento.
     */
    private int _hidden;

    private int _roleId = -1;

    /**
     * Starts empty, the constructor maps a null argument to "", and setUuid ignores null, so the
     * uuid never becomes null.
     */
    private String _uuid = "";
    private String _chatUID = "";
    private String _userUID = "";
    private String _messageUID = "";

    /**
     * A soft reference, so the listener can be cleared by the garbage collector under memory
     * pressure. It starts as an empty reference so publishProgress can call get() without checking
     * the reference for null.
     */
    private SoftReference<IProgressListener> _progressListener;

    /**
     * Parsed cache of _data; while it is null, the string is the only current form.
     */
    private MessageData _dataModel;

    public EntryChatMessage(int type, String uuid) {
        super();
        _progressListener = new SoftReference<>(null);
        _type = type;
        _uuid = uuid == null ? "" : uuid;
    }

    public EntryChatMessage(String uuid) {
        this(MessageType.NONE, uuid);
    }

    public int getId() {
        return _id;
    }

    public void setId(int id) {
        _id = id;
    }

    public int getMessageId(){
        return _messageId;
    }

    public void setMessageId(int messageId){
        _messageId = messageId;
    }

    public int getUserId() {
        return _userId;
    }

    public void setUserId(int userId) {
        _userId = userId;
    }

    public int getChatId() {
        return _chatId;
    }

    public void setChatId(int chatId) {
        _chatId = chatId;
    }

    public String getText() {
        return _text;
    }

    public void setText(String text) {
        _text = text;
    }

    /**
     * Serializes the model into _data first, so edits made through getDataModel appear here and in
     * getMemento.
     */
    public synchronized String getData() {
        if (_dataModel != null) {
            _data = _dataModel.toString();
        }
        return _data;
    }

    /**
     * Dropping the model makes the next getDataModel parse the new string instead of returning
     * stale content.
     */
    public synchronized void setData(String data) {
        _data = data;
        _dataModel = null;
    }

    public Date getDate() {
        return _date;
    }

    public void setDate(Date date) {
        _date = date;
    }

    public int getType() {
        return _type;
    }

    /**
     * Synchronized writer for the volatile type; getType and the is* tests read it without the
     * lock.
     */
    public synchronized void setType(int type) {
        _type = type;
    }

    public int getType2() { return _type2; }

    public void setType2(int type2) { _type2 = type2; }

    public int getType3() { return _type3; }

    public void setType3(int type3) { _type3 = type3; }

    public int getState() {
        return _state;
    }

    public void setState(int state) {
        _state = state;
    }

    /**
     * ORs bits in without clearing any. For example, state 2 after addState(8) becomes 10, which
     * is both incoming and broken.
     */
    public void addState(int state) {
        _state |= state;
    }

    @Override
    public void setChatUID(String chatUID) {
        _chatUID = chatUID;
    }

    @Override
    public String getChatUID() {
        return _chatUID;
    }

    @Override
    public void setUserUID(String userUID) {
        _userUID = userUID;
    }

    @Override
    public String getUserUID() {
        return _userUID;
    }

    public void setMessageUID(String messageUUID) {
        _messageUID = messageUUID;
    }

    public String getMessageUID(){
        return _messageUID;
    }

    public int getRoleId() {
        return _roleId;
    }

    public void setRoleId(int roleId) {
        _roleId = roleId;
    }

    @Override
    public String getUuid() {
        return _uuid;
    }

    @Override
    public void setUuid(String value) {
        if (value == null){
            return;
        }
        _uuid = value;
    }

    public int getStatus() { return _status; }

    public void setStatus(int status) { _status = status; }

    public int getVersion() { return _version; }

    public void setVersion(int version) { _version = version; }

    public int getMessageNumber() { return _messageNumber; }

    public void setMessageNumber(int messageNumber) { _messageNumber = messageNumber; }

    @Override
    public void setHidden(int hidden) { _hidden = hidden; }

    public int getHidden(){ return _hidden; }

    /**
     * True only when every bit of the mask is set in the type; most of the type tests below use
     * the same rule.
     */
    public boolean isService() {
        return (getType() & MessageType.SERVICE) == MessageType.SERVICE;
    }

    public boolean isGameSettings() {
        return (getType() & MessageType.GAME_SETTINGS) == MessageType.GAME_SETTINGS;
    }

    public boolean isCall() {
        return (getType() & MessageType.CALL) == MessageType.CALL;
    }

    public boolean isPayment() {
        return (getType() & MessageType.PAYMENT) == MessageType.PAYMENT;
    }

    public boolean isGame() {
        return (getType() & MessageType.GAME_STEP_INFO) == MessageType.GAME_STEP_INFO
                || (getType() & MessageType.GAME_SETTINGS) == MessageType.GAME_SETTINGS;
    }

    /**
     * Needs the step-info mask fully set in the type and at least one INFO_STATUS bit in the
     * second type field.
     */
    public boolean isGameStepInfoStatus() {
        return (getType() & MessageType.GAME_STEP_INFO) == MessageType.GAME_STEP_INFO
                && (getType2() & Common.EGameInfoStepType.INFO_STATUS.getValue()) != 0;
    }

    public boolean isVideo() {
        return (getType() & MessageType.VIDEO) == MessageType.VIDEO;
    }

    public boolean isEvent() {
        return (getType() & MessageType.EVENTS) == MessageType.EVENTS;
    }

    /**
     * Unlike the full-mask tests, a single shared bit with the audio, image or video mask is
     * enough.
     */
    public boolean hasAsset(){
        return (getType() & MessageType.AUDIO) != 0 ||
               (getType() & MessageType.IMAGE) != 0 ||
               (getType() & MessageType.VIDEO) != 0;
    }

    /**
     * Visible only when the type shares no bit with HIDDEN_TYPES.
     */
    public boolean isVisible(){
        return (getType() & MessageType.HIDDEN_TYPES) == 0;
    }

    /**
     * Copies the type, uuid, local id, UIDs, text, both extra type fields, data string and role,
     * and shares the same Date object. Server ids, numeric user and chat ids, state, status,
     * version, number, hidden flag, message UID, parsed model and listener are left at their
     * defaults.
     */
    public static EntryChatMessage clone(EntryChatMessage entry) {
        EntryChatMessage clone = new EntryChatMessage(entry.getType(), entry.getUuid());
        clone._chatUID = entry.getChatUID();
        clone._text = entry._text;
        clone._type2 = entry._type2;
        clone._type3 = entry._type3;
        clone._date = entry._date;
        clone._data = entry._data;
        clone._id = entry._id;
        clone._userUID = entry.getUserUID();
        clone._chatUID = entry.getChatUID();
        clone._roleId = entry._roleId;
        return clone;
    }

    @Override
    public boolean isDecorator() {
        return false;
    }

    @Override
    public void setMemento(JMessage entryChatMessage) {
        // Decorator messages are refused with IllegalArgumentException.
        if ((entryChatMessage.getType() & MessageType.DECORATOR) != 0) {
            throw new IllegalArgumentException();
        }
        setMessageId(entryChatMessage.getId());
        setMessageNumber(entryChatMessage.getVisibleId());
        // clear state bit 4, set state bit 1
        _state = _state & ~4 | 1;
        setDateString(entryChatMessage.getTime());
        // Text and data are replaced only when the server value is non-empty, so local copies
        // survive a message without them; setData also drops the parsed model.
        String text = entryChatMessage.getText();
        if (!TextUtils.isEmpty(text)) {
            setText(text);
        }
        String data = entryChatMessage.getData();
        if (!TextUtils.isEmpty(data)) {
            setData(data);
        }
    }

    /**
     * When createIfNeed is false and a model exists, that model is returned as is. Otherwise _data
     * is parsed again, replacing any model edits not yet written back through getData or
     * setDataEntry. Unparsable JSON becomes an empty object, empty data gives a blank MessageData,
     * and any other failure is logged and also gives a blank one.
     */
    public synchronized MessageData getDataModel(boolean createIfNeed) {
        try {
            String data = _data;
            if (createIfNeed || _dataModel == null) {
                JSONObject json;
                try {
                    json = new JSONObject(data);
                }
                catch (JSONException je) {
                    json = new JSONObject();
                }
                _dataModel = StringHelper.isEmpty(data) ? new MessageData() : new MessageData(json);
            }
        }
        catch (Exception e) {
            LogWriter.e(e);
            _dataModel = new MessageData();
        }
        return _dataModel;
    }

    /**
     * A null argument keeps the current string but still drops the model, so the next getDataModel
     * parses _data again.
     */
    public synchronized void setDataEntry(MessageData data) {
        if(data != null){
            _data = data.toString();
        }
        _dataModel = null;
    }

    /**
     * State bit 2 marks an incoming message and bit 8 a broken one, separate from the type bits.
     */
    public boolean isIncoming(){
        return (_state & 2) == 2;
    }

    public boolean isBroken() {
        return (_state & 8) == 8;
    }

    public boolean isPartial() {
        return (getType() & MessageType.PARTIAL) == MessageType.PARTIAL;
    }

    /**
     * Reads bit 1 of the status, not of the state.
     */
    public boolean isOwn(){
        return (getStatus() & 1) != 0;
    }

    public String getDateString(){
        return ChatTime.getUtcDate(getDate());
    }

    /**
     * An empty string leaves the date unchanged; an unparsable one is logged and replaced with the
     * current time instead of being thrown.
     */
    public void setDateString(String date){
        try {
            if (StringHelper.isEmpty(date)){
                return;
            }
            setDate(ChatTime.toDate(date));
        }
        catch (ParseException e) {
            LogWriter.e(e);
            setDate(new Date());
        }
    }

    /**
     * Does nothing when no listener was set or it has been collected.
     */
    public void publishProgress(int progress, int max) {
        IProgressListener progressListener = _progressListener.get();
        if (progressListener != null){
            progressListener.onProgressChanged(progress, max);
        }
    }

    public void setProgressListener(IProgressListener progressListener) {
        _progressListener = new SoftReference<>(progressListener);
    }

    /**
     * The key is the chat id, not the message id.
     */
    @Override
    public Integer getPrimaryKey() {
        return getChatId();
    }

    /**
     * Sends the local id as the temp id so fromJSON can restore it, and uses getData so pending
     * model edits are included. The server id, number and state are not sent.
     */
    @Override
    public JMessage getMemento() {
        JMessage message = new JMessage();
        message.setText(_text);
        message.setType(_type);
        message.setType2(_type2);
        message.setType3(_type3);
        message.setTime(ChatTime.getUtcDate(_date));
        message.setData(getData());
        message.setTempId(_id);

        message.setUserId(getUserUID());
        message.setChatId(getChatUID());
        message.setRoleId(_roleId);
        message.setGUID(getUuid());

        return message ;
    }

    /**
     * The reverse of getMemento: the temp id becomes the local id and a missing time becomes now.
     * An unparsable time lets the ChatTime.toDate exception propagate, unlike setDateString.
     */
    public static EntryChatMessage fromJSON(JMessage entryChatMessage) throws Exception {
        EntryChatMessage message = new EntryChatMessage(entryChatMessage.getType(), entryChatMessage.getGUID());
        message.setChatUID(entryChatMessage.getChatId());
        message._text = entryChatMessage.getText();
        message._type2 = entryChatMessage.getType2();
        message._type3 = entryChatMessage.getType3();
        message._date = TextUtils.isEmpty(entryChatMessage.getTime()) ?
                            new Date():ChatTime.toDate(entryChatMessage.getTime());
        message._data = entryChatMessage.getData();
        message._id = entryChatMessage.getTempId();
        message.setUserUID(entryChatMessage.getUserId());
        message.setChatUID(entryChatMessage.getChatId());
        message._roleId = entryChatMessage.getRoleId();
        return message;
    }
}
