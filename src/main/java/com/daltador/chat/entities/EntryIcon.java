/*
 * Holds a regular and a double-size icon reference under the keys "x" and "2x". They are parsed
 * from a JSON string or object and written back by toJObject. Parsing an object always gives a new
 * instance; a failed string parse gives the shared EMPTY, whose setters do nothing. hasIcon,
 * hasIcon2x and isEmpty test the two values with StringHelper.isEmpty.
 */
package com.daltador.chat.entities;

import com.daltador.alive.common.help_classes.DataCollectHelper;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.chat.api_client.LogWriter;

import org.json.JSONException;
import org.json.JSONObject;

public class EntryIcon implements JsonHelper.IJson{
    private static final String KeyIcon = "x";
    private static final String KeyIcon2x = "2x";

    public static final EntryIcon EMPTY = new EntryIcon(){
        public void setIcon(String icon) {}
        public void setIcon2x(String icon2x) {}
    };

    /**
     * Any exception, including malformed JSON, is logged and reported, and EMPTY is returned. The
     * result is therefore never null, but setting fields on it has no effect.
     */
    public static EntryIcon newInstance(String data) {
        EntryIcon result = null;
        try {
            result = EntryIcon.newInstance(new JSONObject(data));
        }
        catch (Exception e) {
            LogWriter.e(e);
            DataCollectHelper.getInstance().logCatchError(e);
            result = EMPTY;
        }
        return result;
    }

    public static EntryIcon newInstance(JSONObject jsonObject){
        EntryIcon entry = new EntryIcon();

        if (jsonObject != null) {
            entry.setIcon(jsonObject.optString(KeyIcon, ""));
            entry.setIcon2x(jsonObject.optString(KeyIcon2x, ""));
        }

        return entry;
    }

    private String _icon;
    private String _icon2x;

    public String getIcon() {
        return _icon;
    }

    public void setIcon(String icon) {
        _icon = icon;
    }

    public String getIcon2x() { return _icon2x; }

    public void setIcon2x(String icon2x) {  _icon2x = icon2x; }

    /**
     * Unlike the other writers, a failure here is only logged, not reported to DataCollectHelper.
     */
    public JSONObject toJObject() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(KeyIcon, getIcon());
            jsonObject.put(KeyIcon2x, getIcon2x());
        }
        catch (Exception e) {
            LogWriter.e(e);
        }
        return jsonObject;
    }

    public boolean hasIcon() { return !StringHelper.isEmpty(_icon); }
    public boolean hasIcon2x() { return !StringHelper.isEmpty(_icon2x); }
    /**
     * Empty only when neither size is present; a 2x icon alone is enough to return false.
     */
    public boolean isEmpty() { return !hasIcon() && !hasIcon2x(); }
}
