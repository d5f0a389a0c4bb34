/*
 * Reads one card segment from a JSON object on demand: the guid, sort key, header and message
 * texts, and a nested data object with a reference name and buttons. Each getter parses its field
 * on first call and caches it, so later calls reuse the same value. Text fields that are empty or
 * fail to parse become the shared EMPTY instance. The nested data class is an inner class and
 * reuses the outer class's getEntriesText helper.
 */
package com.daltador.alive.common.serialization.models;

import android.text.TextUtils;

import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Один сегмент из json-объекта jotfs (отдельная инфо-картка)
 */

public class JOTFMessage extends JsonEntry {

    /**
     * Shared fallback returned for every empty or unparsable text field; isButtonsEmpty compares
     * against it.
     */
    private static final EntriesText EMPTY = new EntriesText();

    private String _guid;
    private EntriesText _txtHeader;
    private EntriesText _txtMessage;
    /**
     * Boxed so that null can mean "not read yet", because 0 is a valid sort key.
     */
    private Integer _sortKey;
    private JOTFMessageData _data;

    public JOTFMessage(JSONObject jObject) {
        super(jObject);
    }

    public String getGUID() {
        if(_guid == null) _guid = optString("guid");
        return _guid;
    }

    public EntriesText getHeader() {
        if(_txtHeader == null) _txtHeader = getEntriesText("hd", this);
        return _txtHeader;
    }

    public EntriesText getMessage() {
        if(_txtMessage == null) _txtMessage = getEntriesText("msg", this);
        return _txtMessage;
    }

    public int getSortKey(){
        if(_sortKey == null) _sortKey = optInt("sk");
        return _sortKey;
    }

    /**
     * The "data" value is a JSON string parsed into its own entry. Any failure is logged and
     * replaced by an empty data object, and that object is cached, so parsing is tried only once.
     */
    public JOTFMessageData getData() {
        if(_data == null) {
            try {
                _data = new JOTFMessageData(optString("data"));
            } catch (Exception e){
                //data или отсутствует или имеет поврежденный формат:
                _data = new JOTFMessageData();
                LogWriter.e(e);
            }
        }
        return _data;
    }

    /**
     * Looks up key in dataObj and parses its string value as a JSON object. An empty value or a
     * JSONException gives EMPTY rather than null, so callers need no null checks.
     */
    private static EntriesText getEntriesText(String key, JsonEntry dataObj){
        String jo = JsonEntry.optString(key, dataObj);
        if(!TextUtils.isEmpty(jo)){
            try{
                return new EntriesText( new JSONObject(jo) );
            } catch (JSONException e){
                LogWriter.e(e);
            }
        }
        return EMPTY;
    }

    /**
     * Вспомогательный класс для получения информации об объекте data в пределах сегмента json-объекта jotfs.
     */
    public class JOTFMessageData extends JsonEntry {
        private String _refName;
        private EntriesText _buttons;

        public JOTFMessageData(){}
        public JOTFMessageData(String txt) throws JSONException { super(txt); }
        protected JOTFMessageData(JSONObject jObject){
            super(jObject);
        }
        public String getRefName() {
            if(_refName == null) _refName = optString("ref_name");
            return _refName;
        }
        public EntriesText getButtons(){
            if(_buttons == null) _buttons = getEntriesText("buttons", this);
            return _buttons;
        }
        public boolean isButtonsEmpty(){
            // Uses equals, so the result depends on how EntriesText defines equality against the
            // shared EMPTY instance.
            return getButtons().equals(EMPTY);
        }
    }
}
