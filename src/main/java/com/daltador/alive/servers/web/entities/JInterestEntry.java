/*
 * JSON-backed interest record used as a catalog item and as a request parameter, caching each
 * field on first access. The state field is a bit mask, and isMain tests its lowest bit. Nested
 * data with the flags and the icon URL is parsed once into JInterestData, which falls back to an
 * empty object when the JSON is malformed. As a request parameter the record sends its code.
 */
package com.daltador.alive.servers.web.entities;

import android.text.TextUtils;

import com.daltador.alive.common.rest.IRequestParameter;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.models.ICatalogItem;

import org.json.JSONException;
import org.json.JSONObject;

public class JInterestEntry extends JsonEntry implements IRequestParameter, ICatalogItem
{
    /**bit mask. example : " 1 & state" means the 0 bit in "state" is active (main interest) */
    public static final int STATE_NONE = 0;
    public static final int STATE_MAIN = 1;

    public JInterestEntry(String json)
    {
        super(json);
    }

    public JInterestEntry(JSONObject members)
    {
        super(members);
    }

    private String _code;
    private String _description;
    private String _locale;
    private String _sortKey;
    private String _text;
    private int _rating = -1;
    /**
     * -1 means not yet read for both rating and state, so a stored -1 is read again on every call.
     */
    private int _state = -1;
    private JInterestData _interestData;
    public String getCode()
    {
        if (_code == null)
        {
            _code = optString("code");
        }
        return _code;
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
            // An empty sortKey falls back to the text, so entries without one sort by their
            // display text.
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
            // The description key here is "desc", not "description".
            _description = optString("desc");
        }
        return _description;
    }

    public int getRating()
    {
        if (_rating == -1)
        {
            _rating = optInt("rating");
        }
        return _rating;
    }

    public int getState()
    {
        if (_state == -1)
        {
            _state = optInt("state");
        }
        return _state;
    }

    public boolean isMain()
    {
        // Example: state 3 gives 3 & 1 = 1, which is main; state 2 gives 0, which is not.
        return (getState() & STATE_MAIN) == STATE_MAIN;
    }

    @Override
    public String toParam()
    {
        return getCode();
    }

    public JInterestData getData()
    {
        if (_interestData == null)
        {
            try
            {
                // A JSONException, which includes the "" returned for a missing key, yields an
                // empty JInterestData, so this getter never returns null.
                _interestData = new JInterestData(optString("data", ""));
            }
            catch (JSONException e)
            {
                _interestData = new JInterestData(new JSONObject());
            }
        }
        return _interestData;
    }

    @Override
    public String getImage(boolean isChina) {
        // Returns null for either flag; the icon URL is available through getData().getImage().
        return null;
    }
}
