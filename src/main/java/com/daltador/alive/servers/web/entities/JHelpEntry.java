/*
 * JSON-backed help topic node holding its code, text, description, locale, sort key, child codes
 * and a root flag, each read lazily and cached. isRoot compares the cached root value with
 * STATE_ROOT. As a request parameter the node sends its code, which is the same string that child
 * arrays list.
 */
package com.daltador.alive.servers.web.entities;

import android.text.TextUtils;

import com.daltador.alive.common.rest.IRequestParameter;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class JHelpEntry extends JsonEntry implements IRequestParameter
{
    /**
     * Values of the root field; only STATE_ROOT makes isRoot true.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_ROOT = 1;

    public JHelpEntry(String json) throws JSONException
    {
        super(json);
    }

    public JHelpEntry(JSONObject members)
    {
        super(members);
    }

    private String _code;
    private String _description;
    private String[] _children;
    private String _locale;
    private String _sortKey;
    private String _text;
    /**
     * -1 means not yet read; a stored -1 would be read again on every call.
     */
    private int _root = -1;
    public String getCode()
    {
        if (_code == null)
        {
            _code = optString("code");
        }
        return _code;
    }

    public int getRoot()
    {
        if (_root == -1)
        {
            _root = optInt("root");
        }
        return _root;
    }

    public String[] getChildren()
    {
        // An empty cached array counts as unread, so a topic with no children reads the JSON on
        // each call.
        if (_children == null || _children.length == 0)
        {
            _children = JsonHelper.getArrayString(optArray("children"));
        }
        return _children;
    }

    public String getLocale()
    {
        if (_locale == null)
        {
            _locale = optString("locale");
        }
        return _locale;
    }

    public String getSortKey()
    {
        if (_sortKey == null)
        {
            String res = optString("sortKey");
            // An empty sortKey falls back to the text. Example: sortKey "" and text "Payments"
            // give the sort key "Payments".
            _sortKey = (TextUtils.isEmpty(res) ? getText() : res);
        }
        return _sortKey;
    }

    public String getText()
    {
        if (_text == null)
        {
            _text = optString("text");
        }
        return _text;
    }

    public String getDescription()
    {
        if (_description == null)
        {
            _description = optString("description");
        }
        return _description;
    }
    public boolean isRoot()
    {
        return getRoot() == STATE_ROOT;
    }

    @Override
    public String toParam()
    {
        return getCode();
    }
}
