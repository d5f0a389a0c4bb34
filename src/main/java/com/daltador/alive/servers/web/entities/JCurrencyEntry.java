/*
 * JSON-backed currency record; most getters read one key and cache it on first access. The image
 * is read on each call. As a request parameter it sends its code.
 */
package com.daltador.alive.servers.web.entities;

import com.daltador.alive.common.rest.IRequestParameter;
import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONException;
import org.json.JSONObject;

public class JCurrencyEntry extends JsonEntry implements IRequestParameter
{

    /**
     * Boxed so that null means not yet read, even for a stored precision of 0.
     */
    private Integer _precision;
    private String _code;
    private String _description;
    private String _slug;
    private String _text;
    private String _sortKey;

    public JCurrencyEntry(JSONObject members)
    {
        super(members);
    }

    public JCurrencyEntry(String json) throws JSONException
    {
        super(json);
    }

    public String getCode()
    {
        if(_code == null)
        {
            _code = optString("code");
        }
        return _code;
    }

    public String getText()
    {
        if(_text == null)
        {
            _text = optString("text");
        }
        return _text;
    }
    public String getSlug()
    {
        if(_slug == null)
        {
            _slug = optString("slug");
        }
        return _slug;
    }
    public String getImage()
    {
        return optString("image");
    }
    public String getDescription()
    {
        if(_description == null)
        {
            _description = optString("description");
        }
        return _description;
    }
    public String getSortKey()
    {
        if(_sortKey == null)
        {
            _sortKey = optString("sortKey");
        }
        return _sortKey;
    }
    public int getPrecision()
    {
        if(_precision == null)
        {
            _precision = optInt("precision");
        }
        // Auto-unboxes the cached Integer, which is set just above when it was null.
        return _precision;
    }


    @Override
    public String toParam()
    {
        return getCode();
    }
}
